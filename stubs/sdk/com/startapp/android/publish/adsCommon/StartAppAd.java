// Stand-in for StartApp's SDK (not served here): the full-screen ad shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public static void showAd(Context context) {
    }
}
