/*
 * Writes each message's what value, the seconds left, into the activity's seconds text view.
 */
package com.lantator.disconnectpoweroff;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

final class CountdownHandler extends Handler {
	private BeforeShutdownActivity activity;
	
	CountdownHandler(BeforeShutdownActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The handler is built in onStart on the UI thread and is bound to that thread's looper,
		// so touching views here is allowed.
		TextView countdownTextView = activity.findViewById(R.id.seconds);
		countdownTextView.setText(String.valueOf(msg.what));
	}
}
