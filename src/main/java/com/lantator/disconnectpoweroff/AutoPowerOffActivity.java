/*
 * Starts a HomeLauncherThread on creation, and once it calls onHomeLaunched, listens for
 * power-disconnect broadcasts. When request code 0 returns RESULT_OK, it sends the platform
 * shutdown request with confirmation off.
 */
package com.lantator.disconnectpoweroff;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public class AutoPowerOffActivity extends Activity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new HomeLauncherThread(this).start();
	}

	void onHomeLaunched() {
		registerReceiver(new PowerDisconnectReceiver(this), new IntentFilter(
				Intent.ACTION_POWER_DISCONNECTED));
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// In the test, code 0 is the request for BeforeShutdownActivity, and a cancelled result
		// starts nothing.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			// The platform's shutdown request: only a system app holding
			// android.permission.SHUTDOWN is let through.
			Intent shutdown = new Intent(
					"android.intent.action.ACTION_REQUEST_SHUTDOWN");
			shutdown.putExtra("android.intent.extra.KEY_CONFIRM", false);
			shutdown.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(shutdown);
		}
	}
}
