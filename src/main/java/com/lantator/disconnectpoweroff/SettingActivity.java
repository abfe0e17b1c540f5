/*
 * Displays the preference screen inflated from the setting XML resource; changed values go to the
 * default shared preferences.
 */
package com.lantator.disconnectpoweroff;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class SettingActivity extends PreferenceActivity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.setting);
	}
}
