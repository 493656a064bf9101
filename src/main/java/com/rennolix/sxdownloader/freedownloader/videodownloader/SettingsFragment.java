package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * The download folder ("path"), kept in the preferences file that FileDownloader reads.
 */
public class SettingsFragment extends PreferenceFragment implements AppConstants {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPreferenceManager().setSharedPreferencesName(VIDEO_SAVE_NAME);
        addPreferencesFromResource(R.xml.settings);
    }
}
