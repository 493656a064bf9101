/*
 * Settings screen: shows the action bar titled Settings and places a SettingsFragment over
 * android.R.id.content through the platform fragment manager, so no layout is set.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.os.Bundle;

public class Video_Downlode_Services_App extends androidx.appcompat.app.AppCompatActivity{
	
	@Override
    protected void onCreate( final Bundle savedInstanceState ){
        super.onCreate( savedInstanceState );

		getSupportActionBar().show();
		getSupportActionBar().setTitle("Settings");
		 
        getFragmentManager().beginTransaction().replace( android.R.id.content, new SettingsFragment() ).commit();
    }
}
