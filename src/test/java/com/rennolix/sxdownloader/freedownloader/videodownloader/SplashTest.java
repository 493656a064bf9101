/*
 * Robolectric tests that run the splash activity against a loopback ad-settings server and check
 * what ends up in preferences and on AdManager's interstitial. The server's address reaches the
 * app through the "adsettings.url" system property. Each test calls serve before runSplashToHome
 * so that the server is up before the splash starts. stopServer clears the property and stops the
 * last server afterward.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import stubs.AdSettingsServer;

/** The splash fetches the ad settings, stores them and opens home. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AdSettingsServer server;

    @Before
    public void noInterstitialYet() {
        // AdManager is a singleton, so an interstitial left by an earlier test would otherwise
        // break the null checks in the offline and failure tests.
        AdManager.getInstance().interstitialAd = null;
    }

    @After
    public void stopServer() {
        System.clearProperty("adsettings.url");
        if (server != null) {
            server.stop();
        }
    }

    private void serve(Path records) throws Exception {
        server = new AdSettingsServer(records);
        System.setProperty("adsettings.url", server.url());
    }

    /**
     * Writes the JSON to a temporary file, so a test can serve a records file of its own.
     */
    private Path records(String json) throws Exception {
        Path file = Files.createTempFile("records", ".json");
        Files.writeString(file, json);
        return file;
    }

    /** Runs the splash past its delay until it finishes, checks that it opened home and gives the stored BANNER. */
    private String runSplashToHome() throws Exception {
        Video_Downlode_Loding_Screen splash = Robolectric.setupActivity(Video_Downlode_Loding_Screen.class);
        // Moves the paused main looper's clock past the splash delay in one step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        // The fetch is answered on other threads, so this sleeps and drains the main looper up to
        // 500 times, about five seconds, before asserting.
        for (int i = 0; i < 500 && !splash.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(splash.isFinishing());
        assertEquals(Video_Downlode_Home_Screen.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        return PrefsUtil.getString(app, "BANNER", null);
    }

    @Test
    public void storesTheFetchedSettingsAndOpensHome() throws Exception {
        serve(AdSettingsServer.RECORDS);
        assertEquals("stub-admob-banner", runSplashToHome());
        assertEquals("stub-fb-native", PrefsUtil.getString(app, "FBADSNATIVE", null));
        assertEquals("stub-fb-interstitial", PrefsUtil.getString(app, "FBADSINTERSTITIAL", null));
        assertEquals("1", PrefsUtil.getString(app, "APP_IS_ACTIVE", null));
        assertEquals("stub-admob-interstitial", AdManager.getInstance().interstitialAd.getAdUnitId());
    }

    @Test
    public void offlineGoesHomeWithoutFetching() throws Exception {
        serve(AdSettingsServer.RECORDS);
        // With no active network the splash should skip the fetch, so nothing is stored.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(runSplashToHome());
        assertNull(AdManager.getInstance().interstitialAd);
    }

    @Test
    public void anUnknownAppAMissingFieldOrNoServerStoreNothing() throws Exception {
        serve(records("{}"));
        assertNull(runSplashToHome());
        // Each serve replaces the server field, and stopServer stops only the last one, so the old
        // server is stopped here.
        server.stop();
        // Renaming the "Unity_Game_ID" key leaves a record that lacks that field.
        serve(records(Files.readString(AdSettingsServer.RECORDS).replace("\"Unity_Game_ID\"", "\"Unity_Game\"")));
        assertNull(runSplashToHome());
        server.stop();
        // The property still names the stopped server, so the fetch finds no server.
        assertNull(runSplashToHome());
    }
}
