package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class AdManager2 {

    public static AdManager2 myInst = null;

    public AdRequest adRequest;

    /**
     * Builds the request once; later calls return the same AdRequest.
     */
    public AdRequest myreq() {
        if (adRequest == null) {
            Log.e("mybad", "load");
            AdRequest.Builder builder = new AdRequest.Builder();
            adRequest = builder.build();
        }
        return adRequest;
    }

    /**
     * Lazily creates one shared instance; the null check is not synchronized.
     */
    public static AdManager2 getI() {

        if (myInst == null) {
            myInst = new AdManager2();
        }

        return myInst;

    }

}
