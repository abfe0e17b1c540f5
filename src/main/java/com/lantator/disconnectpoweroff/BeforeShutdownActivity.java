/*
 * Shows a confirmation screen before shutdown and reports the choice to the starting activity as a
 * result code: RESULT_CANCELED from cancel, RESULT_OK from confirm or from the countdown reaching
 * zero. A CountdownThread sends the remaining seconds to a CountdownHandler, which writes them on
 * screen, and a PowerConnectedReceiver is registered for power-connected broadcasts.
 */
package com.lantator.disconnectpoweroff;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

public class BeforeShutdownActivity extends Activity implements
		View.OnClickListener {

	private BroadcastReceiver powerConnectedReceiver = new PowerConnectedReceiver(
			this);
	private CountdownThread countdownThread;

	/**
	 * Every click closes the screen, but only the two known buttons set a result first.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cancelButton:
			setResult(Activity.RESULT_CANCELED);
			break;
		case R.id.confirmButton:
			setResult(Activity.RESULT_OK);
			break;
		default:
			break;
		}
		finish();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_before_shutdown);
		findViewById(R.id.cancelButton).setOnClickListener(this);
		findViewById(R.id.confirmButton).setOnClickListener(this);
	}

	protected void onStart() {
		super.onStart();
		// DelayTime is stored as a string preference, so it is parsed here; with no saved value
		// the countdown starts at 10.
		int delayTimeInSec = Integer.parseInt(PreferenceManager
				.getDefaultSharedPreferences(this).getString("DelayTime", "10"));
		registerReceiver(powerConnectedReceiver, new IntentFilter(
				Intent.ACTION_POWER_CONNECTED));
		// On a restart (onStop then onStart) the existing thread keeps running, and no second
		// countdown is launched.
		if (countdownThread == null) {
			countdownThread = new CountdownThread(this, delayTimeInSec, new CountdownHandler(this));
			countdownThread.start();
		}
	}

	protected void onDestroy() {
		unregisterReceiver(powerConnectedReceiver);
		super.onDestroy();
	}
}
