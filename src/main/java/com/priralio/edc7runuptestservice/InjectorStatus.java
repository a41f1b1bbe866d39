/*
 * Ties one injector button to a shut-down flag and its background image. Each click that leaves
 * the button shut down is reported to the handler as MSG_INJECTOR_STATUS_CHANGED, carrying the
 * button's index, so the activity can clear the other buttons.
 */
package com.priralio.edc7runuptestservice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

class InjectorStatus {
	int mIndex = 0;
	Handler mHandler;
	private Button  btnInjector;
	boolean isShutDown = false;
	public InjectorStatus(final Handler handler,final int index,final Button btn) {
		this.btnInjector = btn;
		this.mIndex = index;
		this.mHandler = handler;
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			   // The flag is flipped before the check, so only a click that turns this injector
			   // off posts its index; a click that turns it back on sends nothing.
			   toggleStatus();
			   if(isShutDown){
				   Message msg = new Message();
				   msg.what = TestingActivity.MSG_INJECTOR_STATUS_CHANGED;
				   Bundle bundle = new Bundle();
				   bundle.putInt("index", mIndex);
				   msg.setData(bundle);
				   mHandler.sendMessage(msg);
			   }
			}
		});
	}

	public void toggleStatus(){
		isShutDown = !isShutDown;
		if(isShutDown){
			this.btnInjector.setBackgroundResource(R.drawable.injector_shutdown);  
		}else {
			this.btnInjector.setBackgroundResource(R.drawable.injector_normal);
		}
	}
	
	public boolean getShutDownStatus(){
		return isShutDown;
	}

	/**
	 * Sets the flag and image directly without posting a message, so the activity can reset other
	 * buttons without a message loop.
	 */
	public void changeShutDownStatus(boolean status){
		isShutDown = status;
		if(isShutDown){
			this.btnInjector.setBackgroundResource(R.drawable.injector_shutdown);  
		}else {
			this.btnInjector.setBackgroundResource(R.drawable.injector_normal);
		}
	}	
	public void setEnable(boolean enable){
		this.btnInjector.setEnabled(enable);
	}
	
	public int getIndex(){
		return mIndex;
	}
}
