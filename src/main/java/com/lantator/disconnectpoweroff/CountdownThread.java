/*
 * Counts down on a background thread, posting each remaining value to the handler after a
 * one-second sleep, then finishes the activity with RESULT_OK.
 */
package com.lantator.disconnectpoweroff;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

final class CountdownThread extends Thread {
	private BeforeShutdownActivity activity;
	private final int seconds;
	private final Handler handler;

	CountdownThread(BeforeShutdownActivity activity, int seconds,
			Handler handler) {
		this.activity = activity;
		this.seconds = seconds;
		this.handler = handler;
	}

	public final void run() {
		// Posts seconds+1 values: with 10 it sends 10, 9, down to 0, which takes about 11 seconds.
		for (int i = seconds; i >= 0; i--) {
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Message msg = new Message();
			msg.what = i;
			handler.sendMessage(msg);
		}
		// Reaching zero counts as confirmation, the same result the confirm button sets.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
