/*
 * Tests the home screen's buttons, first-run slides and native ad strip. openHome writes the
 * "firstTime" flag to the "first_time" preferences before building the activity. click presses a
 * view and returns the intent it started. The first-run test shows that a second launch starts
 * nothing, so the screen clears the flag itself. The ad test uses reflection on private fields to
 * check that the stored id reached NativeAdsManager and to fire its listener.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The home screen's buttons, first-run slides and native ad strip. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Video_Downlode_Home_Screen openHome(boolean firstRun) {
        // commit writes synchronously, so the flag is in place before onCreate reads it.
        app.getSharedPreferences("first_time", 0).edit().putBoolean("firstTime", firstRun).commit();
        return Robolectric.setupActivity(Video_Downlode_Home_Screen.class);
    }

    private static Intent click(Video_Downlode_Home_Screen home, int button) {
        home.findViewById(button).performClick();
        // The result is null when the click started no activity.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOpensSlideOneOnce() {
        Video_Downlode_Home_Screen home = openHome(true);
        assertEquals(Video_Downlode_Screen_One.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Video_Downlode_Home_Screen later = Robolectric.setupActivity(Video_Downlode_Home_Screen.class);
        assertNull(shadowOf(later).getNextStartedActivity());
    }

    @Test
    public void infoOpensSlideOneWhenNoInterstitialLoaded() {
        Intent next = click(openHome(false), R.id.information_screen);
        assertEquals(Video_Downlode_Screen_One.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rateOpensTheMarketOrWithoutOneThePlayWebPage() {
        String pkg = app.getPackageName();
        // By default Robolectric lets every intent start, so the market address is used.
        assertEquals("market://details?id=" + pkg, click(openHome(false), R.id.app_star).getDataString());

        // checkActivities(true) makes startActivity throw for intents no activity resolves. Only
        // the Play web address is registered, so the market intent fails and the screen must fall
        // back to it.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + pkg)), browser);
        assertEquals("http://play.google.com/store/apps/details?id=" + pkg,
                click(openHome(false), R.id.app_star).getDataString());
    }

    @Test
    public void shareOffersAChooserForTheShareText() {
        Intent chooser = click(openHome(false), R.id.app_uplode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + app.getPackageName()));
    }

    @Test
    public void privacyOpensTheSecurityLink() {
        Intent next = click(openHome(false), R.id.app_secure);
        assertEquals(AppLinks.SECURTI_LINK, next.getDataString());
    }

    @Test
    public void sitesOpenTheBrowserScreen() {
        Intent next = click(openHome(false), R.id.all_app_show_btn);
        assertEquals(Application_More_Video_Save_Screen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void nativeAdsAreAskedForWithTheStoredIdAndFillTheStrip() throws Exception {
        PrefsUtil.setString(app, "FBADSNATIVE", "stored-native-id");
        Video_Downlode_Home_Screen home = openHome(false);
        // The field is private, so it is read by name through reflection, and the name must match
        // the screen's field.
        Field managerField = Video_Downlode_Home_Screen.class.getDeclaredField("nativeAdsManager");
        managerField.setAccessible(true);
        NativeAdsManager asked = (NativeAdsManager) managerField.get(home);
        NativeAdsManager.Listener listener = null;
        boolean storedId = false;
        // Every declared field of the library class is scanned. Any field equal to the id proves
        // it was passed in, and the field of Listener type yields the registered listener.
        for (Field field : NativeAdsManager.class.getDeclaredFields()) {
            field.setAccessible(true);
            storedId |= "stored-native-id".equals(field.get(asked));
            if (field.getType() == NativeAdsManager.Listener.class) {
                listener = (NativeAdsManager.Listener) field.get(asked);
            }
        }
        assertTrue(storedId);

        LinearLayout strip = home.findViewById(R.id.hscrollContainer);
        // The strip stays empty until ads are reported loaded.
        assertEquals(0, strip.getChildCount());
        // No real ads load here, so a manager reporting isLoaded true replaces the field. The
        // check after the listener call shows that the strip is filled from the field's current
        // value.
        managerField.set(home, new NativeAdsManager(home, "stored-native-id", 5) {
            @Override
            public boolean isLoaded() {
                return true;
            }
        });
        listener.onAdsLoaded();
        assertTrue(strip.getChildAt(0) instanceof NativeAdScrollView);
    }
}
