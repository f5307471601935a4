/*
 * Shows the preference screen defined by the preferences XML resource in a PreferenceActivity.
 */
package com.obtarel.zulubible.Quiz;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.obtarel.zulubible.R;

public class Settings extends PreferenceActivity{
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);		
	}
}
