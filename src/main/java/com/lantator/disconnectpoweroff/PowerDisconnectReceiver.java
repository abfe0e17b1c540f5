/*
 * On a power-disconnected broadcast, starts BeforeShutdownActivity for a result with request code
 * 0 and moves AutoPowerOffActivity's task to the front so the prompt shows.
 */
package com.lantator.disconnectpoweroff;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PowerDisconnectReceiver extends BroadcastReceiver {
	private AutoPowerOffActivity activity;

	PowerDisconnectReceiver(AutoPowerOffActivity activity) {
		this.activity = activity;
	}

	public final void onReceive(Context context, Intent intent) {
		// Calling equals on the constant means a null action just fails the check.
		if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
			Intent beforeShutdownIntent = new Intent(context,
					BeforeShutdownActivity.class);
			activity.startActivityForResult(beforeShutdownIntent, 0);
			ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
			// moveTaskToFront requires the REORDER_TASKS permission.
			am.moveTaskToFront(activity.getTaskId(), 0);
		}
	}
}
