/*
 * Tests the onboarding chain and slide five's banner. The first test pairs each slide with the
 * image to click and expects the next class in screens. screens holds one more entry than images,
 * so slide six must lead to the home screen. The second test stores a "BANNER" id, checks that the
 * banner inside adViewRel uses it, and tracks the container's visibility as ads load.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The six onboarding slides and the fifth one's banner. */
@RunWith(RobolectricTestRunner.class)
public class SlidesTest {

    @Test
    public void eachSlideImageLeadsToTheNextAndTheSixthBackHome() {
        Class<?>[] screens = {Video_Downlode_Screen_One.class, Video_Downlode_Screen_Two.class,
                Video_Downlode_Screen_Three.class, Video_Downlode_Screen_Four.class,
                Video_Downlode_Screen_Five.class, Video_Downlode_Screen_Six.class,
                Video_Downlode_Home_Screen.class};
        // Slide two and slide six both use video_imgf, since each slide has its own layout and can
        // reuse an id.
        int[] images = {R.id.video_imga, R.id.video_imgf, R.id.video_imgc, R.id.video_imgd,
                R.id.video_imge, R.id.video_imgf};
        for (int i = 0; i < images.length; i++) {
            @SuppressWarnings("unchecked")
            Activity slide = Robolectric.setupActivity((Class<Activity>) screens[i]);
            slide.findViewById(images[i]).performClick();
            // screens[i + 1] stays in bounds because screens has 7 entries and images has 6.
            assertEquals(screens[i + 1].getName(),
                    shadowOf(slide).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void slideFiveShowsTheStoredBannerOnlyWhileAnAdIsLoaded() {
        PrefsUtil.setString(RuntimeEnvironment.getApplication(), "BANNER", "stored-banner");
        Video_Downlode_Screen_Five five = Robolectric.setupActivity(Video_Downlode_Screen_Five.class);
        RelativeLayout container = five.findViewById(R.id.adViewRel);
        // The banner is expected as the container's first child.
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals("stored-banner", banner.getAdUnitId());

        // Reporting a loaded ad must make the container visible.
        banner.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, container.getVisibility());
        // A fresh load, once the main looper idles, leaves the container GONE, which the test
        // reads as no ad being loaded.
        banner.loadAd(AdManager2.getInstance().getAdRequest());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, container.getVisibility());
    }
}
