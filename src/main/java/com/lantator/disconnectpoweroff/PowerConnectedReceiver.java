/*
 * Ends the BeforeShutdownActivity it was given with RESULT_CANCELED when a power-connected
 * broadcast arrives, so the countdown's caller sees the shutdown refused. Other actions are
 * ignored.
 */
package com.lantator.disconnectpoweroff;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PowerConnectedReceiver extends BroadcastReceiver {
	private BeforeShutdownActivity activity;

	PowerConnectedReceiver(BeforeShutdownActivity activity) {
		this.activity = activity;
	}

	public final void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
			// The charger is back: cancel the shutdown.
			activity.setResult(Activity.RESULT_CANCELED);
			activity.finish();
		}
	}
}
