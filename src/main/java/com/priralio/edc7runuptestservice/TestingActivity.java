/*
 * Runs an injector shut-off test screen. The user shuts off one of six injectors and starts the
 * test. A background worker then asks the diagnostic service to cut that cylinder, samples a
 * two-byte value about every 100 ms for up to 100 reads, and plots each sample on a line chart.
 * The UI thread and worker share only mCurrentTestTask, mCurrentShutDownIndex and isRunning. The
 * worker posts every UI change to the handler as MSG_* messages. SetTestServiceComObj must be
 * called to start the worker, and the cut is released only by the worker's stop request, sent
 * after a stop click or onDestroy.
 */
package com.priralio.edc7runuptestservice;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.priralio.diagcom.management.DiagServiceComProtocol;
import com.priralio.edc7runuptestservice.KwpDiagServiceMacro.ParaInOutBuf;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class TestingActivity extends BaseActivity  implements OnChartValueSelectedListener{

	/**
	 * Message codes handled by handler: InjectorStatus posts MSG_INJECTOR_STATUS_CHANGED, and the
	 * worker posts the others.
	 */
	public static final int MSG_INJECTOR_STATUS_CHANGED = 161;
	public static final int MSG_SHOW_TESTING_STATUS     = 162;
	public static final int MSG_READ_DATA_END          =  163;
	public static final int MSG_TESTING_STOPED         =  164;
	public static final int MSG_UPDATE_DATA    	       =  165;	
	
	/**
	 * Values of mCurrentTestTask: START is set by the start click, STOP by the stop click or
	 * onDestroy, and NONE by the worker once it has finished with either.
	 */
	public static final int TESTING_TASK_NONE        =     0;
	public static final int TESTING_TASK_STOP         =     1;
	public static final int TESTING_TASK_START        =     2;
	
	private InjectorStatus mBtnInjector1;
	private InjectorStatus mBtnInjector2;
	private InjectorStatus mBtnInjector3;
	private InjectorStatus mBtnInjector4;
	private InjectorStatus mBtnInjector5;
	private InjectorStatus mBtnInjector6;

	private  View     mViewError;
	private  TextView mTxtErrorInfo;
	private Button    mBtnStartTest;
	private  LineChart mChart;
	
	
    DiagServiceComProtocol  mComProtocol = null;
    int []mColors = ColorTemplate.VORDIPLOM_COLORS;

    /**
     * Written by the UI thread and polled by the worker thread; holds one of the TESTING_TASK_*
     * values. A STOP is set, and the worker's reset to NONE made, under the activity's lock, so
     * the reset cannot overwrite a STOP.
     */
    private volatile int mCurrentTestTask = TESTING_TASK_NONE;
    /**
     * Injector number 1 to 6 chosen at start, or 0 for none; the worker rewrites it in place to
     * the number the service expects before sending the shut-off request.
     */
    private volatile int mCurrentShutDownIndex = 0;
    /**
     * Cleared in onDestroy so the worker loop exits once no stop is pending; volatile so the
     * worker thread sees the change.
     */
    private volatile boolean isRunning = true;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_testing);
		isRunning = true;
		
		mViewError    = findViewById(R.id.view_test_dll_error_info);
		mTxtErrorInfo = findViewById(R.id.view_test_dll_error_txt);
		
		mBtnStartTest = findViewById(R.id.btn_test_dll_start_test);
		mBtnStartTest.setOnClickListener(startTestListener);

		// Each InjectorStatus posts to handler, whose field initializer has already run, so clicks
		// reach setInjectorShutOff on the UI thread.
		mBtnInjector1 = new InjectorStatus(handler,1,findViewById(R.id.btn_test_dll_injector1));
		mBtnInjector2 = new InjectorStatus(handler,2,findViewById(R.id.btn_test_dll_injector2));
		mBtnInjector3 = new InjectorStatus(handler,3,findViewById(R.id.btn_test_dll_injector3));
		mBtnInjector4 = new InjectorStatus(handler,4,findViewById(R.id.btn_test_dll_injector4));
		mBtnInjector5 = new InjectorStatus(handler,5,findViewById(R.id.btn_test_dll_injector5));
		mBtnInjector6 = new InjectorStatus(handler,6,findViewById(R.id.btn_test_dll_injector6));
		
		mChart = findViewById(R.id.chart1);
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawGridBackground(false);

        // no description text
        mChart.getDescription().setEnabled(false);

        mChart.setVisibleXRangeMaximum(1000);

        {   // // X-Axis Style // //
            XAxis xAxis = mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);
            xAxis.setGranularityEnabled(false);
        }
        
        {   // // Y-Axis Style // //
            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.setLabelCount(5, false);
            // The left axis starts at zero; the right axis is configured but disabled, so sets are
            // drawn against LEFT, as createSet does.
            leftAxis.setAxisMinimum(0f);
            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawAxisLine(true);
            leftAxis.setGranularity(1f);
            leftAxis.setValueFormatter(new MyYAxisValueFormatter());
            YAxis rightAxis = mChart.getAxisRight();  
            rightAxis.setLabelCount(5, false);
            rightAxis.setDrawGridLines(false);
            rightAxis.setAxisMinimum(0f);
            rightAxis.setDrawAxisLine(true);
            rightAxis.setDrawGridLines(false);
            rightAxis.setEnabled(false);
            
        }

        // set data
        mChart.setData(new LineData(createSet()));
        mChart.invalidate();
        showErrorInfo(false,"测试未开始。");
	}
	

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A test still under way is stopped: the worker sends the stop request before it ends.
        synchronized(this){
            // The button label is the record of a running test: it shows the stop label from a
            // successful start click until MSG_TESTING_STOPED resets it.
            if(mBtnStartTest.getText().equals("停止测试")){
                mCurrentTestTask = TESTING_TASK_STOP;
            }
        }
        this.isRunning = false;

        // Blocks the UI thread for a second so the worker loop, which sleeps at most 500 ms per
        // idle pass, can see isRunning false, send a pending stop and finish.
        SystemClock.sleep(1000);
    }
    
    
	@Override
	public int SetTestServiceComObj(DiagServiceComProtocol comProtocol) {
		// Every call stores the protocol and starts another worker thread running testingTask; all
		// such threads share the fields above. Returns 0 in every case.
		this.mComProtocol = comProtocol;
		
		new Thread(testingTask).start();
		return 0;
	}

    
    // Chart test helper: appends a random value to the first data set
    public void addEntryToFirstSet(){
        LineData data = mChart.getData();
        ILineDataSet set = data.getDataSetByIndex(0);


        if (set == null) {
            set = createSet();
            data.addDataSet(set);
        }

        // Values fall between 50 and 10050; the new entry's x is the set's current entry count.
        float value = (float) (Math.random() * 10) * 1000f + 50;
        int cnt =set.getEntryCount();
        set.addEntry(new Entry(cnt, value));
        //notifyDataSetChanged and invalidate Chart
        data.notifyDataChanged();
        mChart.notifyDataSetChanged();
        // Shows at most six x units and scrolls so the left edge sits seven entries before the
        // end, keeping the newest ones in view.
        mChart.setVisibleXRangeMaximum(6);
        mChart.moveViewTo(data.getEntryCount() - 7, 50f, AxisDependency.LEFT);
    	
    }
    // Chart test helper: appends a random value to a random data set
    private void addEntry() {

        LineData data = mChart.getData();

        // Picks a set index from 0 to count-1; the entry's x is that set's own entry count, so
        // sets grow independently.
        int randomDataSetIndex = (int) (Math.random() * data.getDataSetCount());
        float yValue = (float) (Math.random() * 10) * 1000f + 50;
        data.addEntry(new Entry(data.getDataSetByIndex(randomDataSetIndex).getEntryCount(), yValue), randomDataSetIndex);
        data.notifyDataChanged();

        //notifyDataSetChanged and invalidate Chart
        mChart.notifyDataSetChanged();
        mChart.setVisibleXRangeMaximum(6);
        mChart.moveViewTo(data.getEntryCount() - 7, 50f, AxisDependency.LEFT);

    }

    private void removeLastEntry() {

        LineData data = mChart.getData();

        if (data != null) {

            ILineDataSet set = data.getDataSetByIndex(0);

            if (set != null) {

                // Looks the entry up by x value, taking count-1 as the last entry's x; removeEntry
                // then drops it from set 0.
                Entry e = set.getEntryForXValue(set.getEntryCount() - 1, Float.NaN);

                data.removeEntry(e, 0);
                data.notifyDataChanged();

                mChart.notifyDataSetChanged();
                mChart.invalidate();
            }
        }
    }

    private void removeDataSet() {

        LineData data = mChart.getData();

        if (data != null) {

            data.removeDataSet(data.getDataSetByIndex(data.getDataSetCount() - 1));
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }
    }

    private void addDataSet() {
        LineData data = mChart.getData();
        if (data != null) {

            // Example: with one set present, count is 2, so the new set gets values in [100, 150),
            // colour mColors[2 % length], and as many entries as the whole chart data holds, at x
            // 0 upward.
            int count = (data.getDataSetCount() + 1);

            ArrayList<Entry> yVals = new ArrayList<Entry>();

            for (int i = 0; i < data.getEntryCount(); i++) {
                yVals.add(new Entry(i, (float) (Math.random() * 50f) + 50f * count));
            }

            // create a dataset
            LineDataSet set = new LineDataSet(yVals, "DataSet " + count);
            set.setLineWidth(2.5f);
            set.setCircleRadius(4.5f);
            int color = mColors[count % mColors.length];
            set.setColor(color);
            set.setCircleColor(color);
            set.setHighLightColor(color);
            set.setValueTextSize(10f);
            set.setValueTextColor(color);

            data.addDataSet(set);
            data.notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }
    }

    
    /**
     * Builds the set every chart starts with: one seed entry at (1, 0) so the set is never empty,
     * drawn in red against the left axis, with LargeValueFormatter for its value labels.
     */
    private LineDataSet createSet() {

        List<Entry> list = new ArrayList<>();
        list.add(new Entry(1, 0f));
        LineDataSet set = new LineDataSet(list, "发动机转速");
        set.setLineWidth(2.5f);
        set.setCircleRadius(4.5f);
		  set.setColor(Color.rgb(240, 99, 99));
		  set.setCircleColor(Color.rgb(240, 99, 99));
        set.setHighLightColor(Color.rgb(190, 190, 190));
		  set.setAxisDependency(AxisDependency.LEFT);
        set.setValueTextSize(10f);
        set.setValueFormatter(new LargeValueFormatter());

        return set;
    }

	
	@Override
	public void onValueSelected(Entry e, Highlight h) {
		
	}

	@Override
	public void onNothingSelected() {
		
	}
	
	public void setInjectorBtnEnable(boolean enable){
		this.mBtnInjector1.setEnable(enable);
		this.mBtnInjector2.setEnable(enable);
		this.mBtnInjector3.setEnable(enable);
		this.mBtnInjector4.setEnable(enable);
		this.mBtnInjector5.setEnable(enable);
		this.mBtnInjector6.setEnable(enable);
	}
	/**
	 * Clears the shut-down flag on the five buttons other than index and leaves index itself as it
	 * is; an index outside 1 to 6, including 0, changes nothing. Example: index 3 resets buttons
	 * 1, 2, 4, 5 and 6.
	 */
	public void setInjectorShutOff(int index){
		boolean status = false;
		switch(index){
		case 1:
			this.mBtnInjector2.changeShutDownStatus(status);
			this.mBtnInjector3.changeShutDownStatus(status);
			this.mBtnInjector4.changeShutDownStatus(status);
			this.mBtnInjector5.changeShutDownStatus(status);
			this.mBtnInjector6.changeShutDownStatus(status);
			break;
		case 2:
			this.mBtnInjector1.changeShutDownStatus(status);
			this.mBtnInjector3.changeShutDownStatus(status);
			this.mBtnInjector4.changeShutDownStatus(status);
			this.mBtnInjector5.changeShutDownStatus(status);
			this.mBtnInjector6.changeShutDownStatus(status);
			break;
		case 3:
			this.mBtnInjector1.changeShutDownStatus(status);
			this.mBtnInjector2.changeShutDownStatus(status);
			this.mBtnInjector4.changeShutDownStatus(status);
			this.mBtnInjector5.changeShutDownStatus(status);
			this.mBtnInjector6.changeShutDownStatus(status);
			break;			
		case 4:
			this.mBtnInjector1.changeShutDownStatus(status);
			this.mBtnInjector2.changeShutDownStatus(status);
			this.mBtnInjector3.changeShutDownStatus(status);
			this.mBtnInjector5.changeShutDownStatus(status);
			this.mBtnInjector6.changeShutDownStatus(status);
			break;
		case 5:
			this.mBtnInjector1.changeShutDownStatus(status);
			this.mBtnInjector2.changeShutDownStatus(status);
			this.mBtnInjector3.changeShutDownStatus(status);
			this.mBtnInjector4.changeShutDownStatus(status);
			this.mBtnInjector6.changeShutDownStatus(status);
			break;
		case 6:
			this.mBtnInjector1.changeShutDownStatus(status);
			this.mBtnInjector2.changeShutDownStatus(status);
			this.mBtnInjector3.changeShutDownStatus(status);
			this.mBtnInjector4.changeShutDownStatus(status);
			this.mBtnInjector5.changeShutDownStatus(status);
		break;
		default:
			break;
		}
	}
	
	
	/**
	 * Returns the lowest-numbered shut-down injector, or 0 if none is shut down, and clears every
	 * other button so the display matches the returned choice; the start click treats 0 as no
	 * choice.
	 */
	public int getCurrentShutDownIndex(){
		int index = 0;
		if(mBtnInjector1.getShutDownStatus()){
			index = mBtnInjector1.getIndex();
		}else if(mBtnInjector2.getShutDownStatus()){
			index = mBtnInjector2.getIndex();
		}else if(mBtnInjector3.getShutDownStatus()){
			index = mBtnInjector3.getIndex();
		}else if(mBtnInjector4.getShutDownStatus()){
			index = mBtnInjector4.getIndex();
		}else if(mBtnInjector5.getShutDownStatus()){
			index = mBtnInjector5.getIndex();
		}else if(mBtnInjector6.getShutDownStatus()){
			index = mBtnInjector6.getIndex();
		}
		setInjectorShutOff(index);
		return index;
	}
	
	/**
	 * Only the text colour depends on isError: colorError for errors, colorGood otherwise.
	 */
	public void showErrorInfo(boolean isError,String sts){
		int clr;
		if(isError){
			clr = ContextCompat.getColor(this, R.color.colorError);
			mTxtErrorInfo.setTextColor(clr);
		}else {
			clr = ContextCompat.getColor(this, R.color.colorGood);
			mTxtErrorInfo.setTextColor(clr);
		}
		mTxtErrorInfo.setText(sts);
	}
	
	/**
	 * Created with the no-argument constructor while the activity is built on the UI thread, so it
	 * runs on that thread's looper; view updates from InjectorStatus and the worker pass through
	 * it.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == MSG_INJECTOR_STATUS_CHANGED){
				int index = msg.getData().getInt("index");
				System.out.println("===== index " + index);
				setInjectorShutOff(index);
			}else if(msg.what == MSG_SHOW_TESTING_STATUS){
				Bundle  bundle = msg.getData();
				boolean isError = bundle.getBoolean("isError");
				String status = bundle.getString("status");
				showErrorInfo(isError,status);
			}else if(msg.what  == MSG_TESTING_STOPED){
				mBtnStartTest.setText("开始测试");
			}else if(msg.what  == MSG_UPDATE_DATA){
				// Appends the sample at x equal to set 0's entry count, recreating set 0 with
				// createSet if the chart has none.
				int  data = msg.getData().getInt("data");
		        System.out.println("data:" + data);
		        LineData dat = mChart.getData();
		        ILineDataSet set = dat.getDataSetByIndex(0);
		        if (set == null) {
		            set = createSet();
		            dat.addDataSet(set);
		        }
		        int cnt =set.getEntryCount();
		        set.addEntry(new Entry(cnt, data));
		        //notifyDataSetChanged and invalidate Chart
		        dat.notifyDataChanged();
		        mChart.notifyDataSetChanged();
		        // Scrolls so the left edge sits seven entries before the end, keeping the latest
		        // samples in view.
		        mChart.moveViewTo(dat.getEntryCount() - 7, 50f, AxisDependency.LEFT);
		        mChart.invalidate();
			}else if(msg.what == MSG_READ_DATA_END){
				// Sent only when all sampling finished without failure; the cut stays active until
				// the user clicks stop.
				showErrorInfo(false,"测试已结束，请点击停止退出测试！");
			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Posts a status line to the UI thread; the worker uses this because showErrorInfo touches
	 * views.
	 */
	public void sendStatusMsg(boolean isError,String info){
		  Message  message=new Message();
		  message.what=MSG_SHOW_TESTING_STATUS;        
		  Bundle bundle = new Bundle();
		  bundle.putBoolean("isError", isError);
		  bundle.putString("status", info);
		  message.setData(bundle);
		  handler.sendMessage( message);				
	}
	
	View.OnClickListener startTestListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			// The label decides the action: the start label starts a test, and any other text
			// stops one.
			if(mBtnStartTest.getText().equals("开始测试")){
				// Clears the previous run's samples and starts again from a fresh seeded set.
				mChart.clear();
		        mChart.setData(new LineData(createSet()));
		        mChart.invalidate();
		        mCurrentShutDownIndex = getCurrentShutDownIndex();
		        // With no injector shut down, no test starts and the label stays on start.
		        if(mCurrentShutDownIndex == 0){
		        	mBtnStartTest.setText("开始测试");
		        	Toast.makeText(TestingActivity.this, "请关断一个气缸！", Toast.LENGTH_SHORT).show();
		        }else{
			        mBtnStartTest.setText("停止测试");
			        setInjectorBtnEnable(false);
			        showErrorInfo(false,"正在进行测试，请稍候...");
			        // Set last, after mCurrentShutDownIndex, so a worker that sees START also sees
			        // the chosen index; both fields are volatile.
			        mCurrentTestTask = TESTING_TASK_START;
		        }
			}else {
				// 停止
				showErrorInfo(false,"正在结束测试，请稍候...");
				// This lock pairs with the worker's conditional reset, so the worker cannot turn
				// this STOP back into NONE as it ends a run.
				synchronized(TestingActivity.this){
					mCurrentTestTask = TESTING_TASK_STOP;
				}
				// The buttons are re-enabled at once, while the label returns to start only when
				// the worker posts MSG_TESTING_STOPED.
				setInjectorBtnEnable(true);
			}
		}
    };
	
    Runnable testingTask = new Runnable(){
    	// 通信协议程序
		public void run() {
			// Keeps running after isRunning goes false while a STOP is pending, so a test under
			// way at destroy time still gets its stop request.
			while(isRunning || TESTING_TASK_STOP == mCurrentTestTask){
				if(mComProtocol == null){
					
				}
				ParaInOutBuf  para = new ParaInOutBuf();
				KwpDiagService diagService = KwpDiagService.instance();
				// Each pass builds a fresh buffer and fetches the service instance, then acts on
				// the current task.
				if(TESTING_TASK_START == mCurrentTestTask ){
					boolean isInterruptTest = false;
					boolean isTestFailed = false;
					
					// 修改断缸的气缸序号，纠正用户选择与软件协议的差异
					if(1 == mCurrentShutDownIndex){
						mCurrentShutDownIndex = 1;
					}else if(2 == mCurrentShutDownIndex){
						mCurrentShutDownIndex = 5;
					}else if(3 == mCurrentShutDownIndex){
						mCurrentShutDownIndex = 3;					
					}else if(4 == mCurrentShutDownIndex){
						mCurrentShutDownIndex = 6;
					}else if(5 == mCurrentShutDownIndex){
						mCurrentShutDownIndex = 2;					
					}else if(6 == mCurrentShutDownIndex){
					 	mCurrentShutDownIndex = 4;					
					}					
					
					// A return of 0 is treated as success for both shutOffRequest and
					// readDataByLocalId; any other value is a failure.
					if(0 == diagService.shutOffRequest((byte) mCurrentShutDownIndex)){
						// Up to 100 reads about 100 ms apart, so sampling lasts roughly ten
						// seconds plus read time. A task change, checked before each read, ends it
						// early.
						for(int i=0;i<100;i++){
							if(TESTING_TASK_START != mCurrentTestTask ){
								 isInterruptTest = true;
								 break;
							}
							if(0 == diagService.readDataByLocalId(0x5E, para)){
								int rtvalue = 0;
								// These two steps build a big-endian 16-bit value from the first
								// two bytes, which is then halved with truncation. Example: bytes
								// 0x03 0x20 give 800, plotted as 400.
								rtvalue = rtvalue & 0xFF00 | (para.inOutBuf[0] &0xFF) << 8;
								rtvalue = rtvalue & 0xFFFF | (para.inOutBuf[1] &0xFF);
								int data = (int) (rtvalue*0.5);

						        Message  msg=new Message(); 
						        msg.what = MSG_UPDATE_DATA;
						        Bundle bundle=new Bundle();
						        bundle.putInt("data", data);
						        msg.setData(bundle);
						        handler.sendMessage(msg);
								
								try {
									Thread.sleep(100);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}else{
								sendStatusMsg(true, "请求结果失败，服务不被响应或通信断开！");
								// A failed read ends the sampling loop but not the task; the red
								// message stays, so the end message below is not sent.
								isTestFailed = true;
								break;
							}							
						}	
					}else{
						sendStatusMsg(true, "请求断缸测试失败，请确认测试条件满足！");
						isTestFailed = true;
					}
		            // An interrupted run leaves mCurrentTestTask at its new value, so the STOP set
		            // by the click is handled on the next pass.
		            if(!isInterruptTest){
		            	synchronized(TestingActivity.this){
		            		// Resets only if still START, under the same lock as the stop click,
		            		// so a STOP set since sampling ended is kept and then handled.
		            		if(TESTING_TASK_START == mCurrentTestTask){
		            			mCurrentTestTask = TESTING_TASK_NONE;
		            		}
		            	}
		            	if(!isTestFailed){
		            		Message  message=new Message();
		 					message.what=MSG_READ_DATA_END;        
		 					handler.sendMessage( message);      
		            	}
		            }
				}else if(TESTING_TASK_STOP == mCurrentTestTask){
					// The stop request is sent whether or not the shut-off request succeeded, and
					// its result is shown on the status line.
					if(0 != diagService.shutOffStop()){
						sendStatusMsg(true, "请求终止失败，服务不被响应或通信断开！");
					}else{
						sendStatusMsg(false, "测试成功！");
					}
					// Back to idle; MSG_TESTING_STOPED then restores the start label.
					mCurrentTestTask = TESTING_TASK_NONE;	
					Message  message=new Message();
	 				message.what=MSG_TESTING_STOPED;        
	 				handler.sendMessage( message);				
				}else {
					try {
						// On an idle pass, waits 500 ms before polling the task again, which is
						// the delay onDestroy allows for.
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}    	
    };
	    
}
