/*
 * Shows the preference screen from R.layout.preferences. It keeps the layout list's summary equal
 * to the chosen entry: the summary is set once in onCreate and updated by a listener that onResume
 * registers. The public key constants name the stored preferences so other classes can read them.
 */
package com.dorletro.android.trskb;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * Settings activity of the IME
 */
public class Settings extends PreferenceActivity {
	public static final String LAYOUT_KEY = "kbd_layout";
	public static final String AUTO_CAPS_KEY = "auto_caps";
	public static final String SOUND_FEEDBACK_KEY = "sound";
	public static final String HAPTIC_FEEDBACK_KEY = "vibrate";
	
	private ListPreference mLayoutPreference;
	
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        addPreferencesFromResource(R.layout.preferences);
        
        // The cast requires that the preference with key kbd_layout is a ListPreference. getEntry
        // gives the shown label of the chosen value, not the stored value.
        mLayoutPreference = (ListPreference)findPreference(LAYOUT_KEY);
        mLayoutPreference.setSummary(mLayoutPreference.getEntry());
    }
    
    
    @Override
    protected void onResume() {
    	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
    	// register inside for listening to the preference changes
    	sp.registerOnSharedPreferenceChangeListener(new SharedPreferences.OnSharedPreferenceChangeListener() {
			
			@Override
			public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,String key) {
				// Changes to any other key leave the summary untouched.
				if(key.equals(LAYOUT_KEY)) {
					mLayoutPreference.setSummary(mLayoutPreference.getEntry());
				}
			}
		});
    	
    	super.onResume();
    }
}
