/*
 * Keeps one lazily created AdManager whose interstitialAd field is replaced on every load, plus a
 * static connectivity check. loadintertialads reads the "INTERSTITIAL" id from the default
 * preferences through PrefsUtil and loads it with AdManager2's shared request. If the splash has
 * not stored that id yet, the id set on the ad is the empty default.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

    private static AdManager instance;

    InterstitialAd interstitialAd;

    /**
     * The manager is created on the first call, and later calls return that same object.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Starts loading an interstitial with the "INTERSTITIAL" id that the splash stored.
     */
    public void loadintertialads(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(PrefsUtil.getString(context, "INTERSTITIAL", ""));
        interstitialAd.loadAd(AdManager2.getInstance().getAdRequest());
    }

    /**
     * The result is false when there is no active network, because the info is null, and also when
     * the network is not connected.
     */
    public static boolean isInternetOn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
