/*
 * Runs the start test through JUnit from a plain main method, so that it executes inside
 * Robolectric's environment. The test starts two loopback HTTP servers and writes their addresses
 * into the "adsettings.url" and "linkservice.url" system properties. It writes them before
 * building the launcher activity, so that any ad-settings client created during setup already sees
 * them. It then pumps the main looper until the launcher activity finishes, and prints the next
 * activity it started and every default-preferences entry.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;

import stubs.AdSettingsServer;
import stubs.LinkServiceServer;

/**
 * The README's start: runs the app under Robolectric, its host here, from the manifest's launcher
 * activity, with the ad-settings and link-service stand-ins on loopback, and prints the screen that the splash opens
 * and the ad settings it stored. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // JUnitCore honours the @RunWith annotation, so start runs under RobolectricTestRunner
        // rather than against the bare Android stubs.
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 only when the test passed, so a calling script can check the run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Each server listens on loopback, and url() returns the base address that is copied into
        // the matching system property.
        AdSettingsServer adSettings = new AdSettingsServer(AdSettingsServer.RECORDS);
        System.setProperty("adsettings.url", adSettings.url());
        System.out.println("Ad-settings stand-in: " + adSettings.url());
        LinkServiceServer linkService = new LinkServiceServer();
        System.setProperty("linkservice.url", linkService.url());
        System.out.println("Link-service stand-in: " + linkService.url());

        Application app = RuntimeEnvironment.getApplication();
        // The launcher is looked up from the manifest rather than named, so the run follows
        // whatever activity the package declares for launch.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String launcher = launch.getComponent().getClassName();
        System.out.println("Launcher activity: " + launcher);
        // setup() drives the activity through create, start and resume, and passing launch gives
        // it the same intent a real launch would.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch)
                .setup().get();
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        // idleFor advances the paused main looper's clock by one second and runs every task that
        // falls due within it.
        mainLooper.idleFor(Duration.ofSeconds(1));
        // This allows at most 1000 rounds of 10 ms, about ten seconds of real time, for replies
        // that arrive on other threads. Their callbacks, posted to the main looper by AppLinks'
        // callback executor, run on each idle(). The loop ends early once the activity is
        // finishing.
        for (int i = 0; i < 1000 && !splash.isFinishing(); i++) {
            Thread.sleep(10);
            mainLooper.idle();
        }
        // getNextStartedActivity returns the first intent the activity started, or null if it
        // started none.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Screen reached: " + (next == null ? "none" : next.getComponent().getClassName()));
        System.out.println("Ad settings stored:");
        // Copying into a TreeMap sorts the keys, so the printed order is the same on every run.
        Map<String, ?> stored = new TreeMap<>(PreferenceManager.getDefaultSharedPreferences(app).getAll());
        for (Map.Entry<String, ?> setting : stored.entrySet()) {
            System.out.println("  " + setting.getKey() + " = " + setting.getValue());
        }
        adSettings.stop();
        linkService.stop();
    }
}
