/*
 * Starts AutoPowerOffActivity once the device reports that booting has completed.
 */
package com.lantator.disconnectpoweroff;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootUpReceiver extends BroadcastReceiver {

	public void onReceive(Context context, Intent intent) {
		Intent activity = new Intent(context, AutoPowerOffActivity.class);
		if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			// A broadcast receiver's context has no activity task, so NEW_TASK is needed to start
			// an activity from it.
			activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(activity);
		}
	}

}
