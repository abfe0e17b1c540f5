/*
 * Waits 600 ms, opens the home screen as a new task, waits another 600 ms and then calls
 * onHomeLaunched on the activity.
 */
package com.lantator.disconnectpoweroff;

import android.content.Intent;

final class HomeLauncherThread extends Thread {
	private AutoPowerOffActivity activity;

	HomeLauncherThread(AutoPowerOffActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			Thread.sleep(600L);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Intent home = new Intent(Intent.ACTION_MAIN);
			home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			home.addCategory(Intent.CATEGORY_HOME);
			activity.startActivity(home);
		}
		try {
			Thread.sleep(600L);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// This callback runs on this background thread, not on the UI thread.
			activity.onHomeLaunched();
		}
	}
}
