package com.priralio.edc7runuptestservice;

import android.app.Activity;
import android.os.Bundle;

import com.priralio.diagcom.management.DiagServiceComProtocol;

/**
 * Opens the diagnostic link once the activity is created, hands it to KwpDiagService and to the
 * subclass.
 */
public abstract class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DiagServiceComProtocol comProtocol = new DiagServiceComProtocol();
		// Set before the subclass gets the link, so KwpDiagService can already send from inside
		// SetTestServiceComObj.
		KwpDiagService.instance().setComProtocol(comProtocol);
		SetTestServiceComObj(comProtocol);
	}

	/** Takes the open diagnostic link; returns 0 on success. */
	public abstract int SetTestServiceComObj(DiagServiceComProtocol comProtocol);
}
