package com.rennolix.sxdownloader.freedownloader.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.EditTextPreference;
import android.webkit.WebView;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 9, 10 and 18: the browser screen's site grid, and the download folder setting. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    @Test
    public void tappingASiteLoadsItsAddressAsWritten() {
        Application_More_Video_Save_Screen browser = Robolectric.setupActivity(Application_More_Video_Save_Screen.class);
        GridView sites = browser.findViewById(R.id.site_grid);
        assertEquals(14, sites.getAdapter().getCount());
        sites.performItemClick(sites.getAdapter().getView(6, null, sites), 6, 0);
        WebView page = browser.findViewById(R.id.web_view);
        assertEquals(AppConstants.CONSTANT_HomePageURI[6], shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theUrlExtraOpensThatPage() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Application_More_Video_Save_Screen.class)
                .putExtra("URL", "http://a.example/");
        Application_More_Video_Save_Screen browser =
                Robolectric.buildActivity(Application_More_Video_Save_Screen.class, open).setup().get();
        WebView page = browser.findViewById(R.id.web_view);
        assertEquals("http://a.example/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theDownloadFolderIsKeptWhereDownloadsReadIt() {
        Video_Downlode_Services_App settings = Robolectric.setupActivity(Video_Downlode_Services_App.class);
        SettingsFragment fragment = (SettingsFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        ((EditTextPreference) fragment.findPreference("path")).setText("/sdcard/MyClips");
        assertEquals("/sdcard/MyClips", RuntimeEnvironment.getApplication()
                .getSharedPreferences(AppConstants.VIDEO_SAVE_NAME, 0).getString("path", null));
    }
}
