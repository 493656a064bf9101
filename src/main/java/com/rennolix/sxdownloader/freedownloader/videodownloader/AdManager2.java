/*
 * Keeps one lazily created AdManager2, reached through getInstance, whose getAdRequest builds an
 * ad request on its first call and returns that same object on every later call.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class AdManager2 {

    public static AdManager2 instance = null;

    public AdRequest adRequest;

    public AdRequest getAdRequest() {
        if (adRequest == null) {
            Log.e("mybad", "load");
            // Built only once; later calls skip this branch.
            adRequest = new AdRequest.Builder().build();
        }
        return adRequest;
    }

    public static AdManager2 getInstance() {

        if (instance == null) {
            instance = new AdManager2();
        }

        return instance;

    }

}
