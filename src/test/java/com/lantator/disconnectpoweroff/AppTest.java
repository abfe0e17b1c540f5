/*
 * Robolectric tests cover the whole flow: boot starts the main activity, which goes home and, when
 * the charger is pulled, asks BeforeShutdownActivity. The countdown reads the DelayTime setting,
 * and cancel, confirm or a reconnected charger end it with a result.
 */
package com.lantator.disconnectpoweroff;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Sleeps in real time so background threads can post their work, then runs what is queued on
	 * the main looper. With 0, it only delivers tasks that are already posted, such as broadcasts.
	 */
	private static void waitAndIdle(long millis) throws InterruptedException {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertEnds(BeforeShutdownActivity activity, int result) {
		assertTrue(activity.isFinishing());
		assertEquals(result, shadowOf(activity).getResultCode());
	}

	@Test
	public void launchGoesHomeThenPullingChargerAsksAndOkPowersOff() throws Exception {
		AutoPowerOffActivity activity = setupActivity(AutoPowerOffActivity.class);
		ShadowActivity shadow = shadowOf(activity);
		// Two seconds gives HomeLauncherThread time to start the home intent and call back.
		waitAndIdle(2000);
		assertTrue(shadow.getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

		activity.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
		waitAndIdle(0);
		ShadowActivity.IntentForResult ask = shadow.getNextStartedActivityForResult();
		assertEquals(BeforeShutdownActivity.class.getName(), ask.intent.getComponent().getClassName());
		assertEquals(0, ask.requestCode);
		// Clears the queue so the checks below see only what the results start.
		shadow.clearNextStartedActivities();

		// A cancelled result must start nothing, and only RESULT_OK sends the shutdown request
		// with KEY_CONFIRM false.
		shadow.receiveResult(ask.intent, RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivity());
		shadow.receiveResult(ask.intent, RESULT_OK, null);
		Intent shutdown = shadow.getNextStartedActivity();
		assertEquals("android.intent.action.ACTION_REQUEST_SHUTDOWN", shutdown.getAction());
		assertFalse(shutdown.getBooleanExtra("android.intent.extra.KEY_CONFIRM", true));
	}

	@Test
	public void bootStartsAppOnlyOnBootCompleted() {
		Application app = RuntimeEnvironment.getApplication();
		// Actions other than boot completed must start nothing.
		new BootUpReceiver().onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
		assertNull(shadowOf(app).getNextStartedActivity());
		new BootUpReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(AutoPowerOffActivity.class.getName(), started.getComponent().getClassName());
		// Exact equality means NEW_TASK is the only flag set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
	}

	@Test
	public void countdownStartsFromSettingAndEndsWithOk() throws Exception {
		SettingActivity settings = setupActivity(SettingActivity.class);
		((EditTextPreference) settings.findPreference("DelayTime")).setText("1");

		// With a delay of 1, the screen still shows 1 and is open after 1.5 s.
		ActivityController<BeforeShutdownActivity> screen = buildActivity(BeforeShutdownActivity.class).setup();
		BeforeShutdownActivity activity = screen.get();
		TextView seconds = activity.findViewById(R.id.seconds);
		waitAndIdle(1500);
		assertEquals("1", seconds.getText().toString());
		assertFalse(activity.isFinishing());
		// After stop and start, another 1.5 s brings the display to 0 and the activity ends with
		// RESULT_OK.
		screen.stop().start();
		waitAndIdle(1500);
		assertEquals("0", seconds.getText().toString());
		assertEnds(activity, RESULT_OK);
		screen.destroy();
		// Destroying the screen must leave no power-connected receiver registered.
		assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_POWER_CONNECTED)));
	}

	@Test
	public void cancelConfirmAndChargerBackEndTheCountdown() throws Exception {
		// Each case uses a fresh activity, because a finished one can't be reused.
		BeforeShutdownActivity activity = setupActivity(BeforeShutdownActivity.class);
		activity.findViewById(R.id.cancelButton).performClick();
		assertEnds(activity, RESULT_CANCELED);

		activity = setupActivity(BeforeShutdownActivity.class);
		activity.findViewById(R.id.confirmButton).performClick();
		assertEnds(activity, RESULT_OK);

		activity = setupActivity(BeforeShutdownActivity.class);
		activity.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
		waitAndIdle(0);
		assertEnds(activity, RESULT_CANCELED);
	}
}
