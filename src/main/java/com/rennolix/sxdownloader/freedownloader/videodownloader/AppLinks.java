package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's outside addresses. The real ones are not in the files: these are placeholders on the
 * reserved example.com domain. The system property "adsettings.url" points the ad-settings client
 * at another server.
 */
public class AppLinks {

    public static final String SECURTI_LINK = "https://example.com/privacy-policy";

    static final String AD_SETTINGS_URL = "https://example.com/api/";

    /**
     * Retrofit over the ad-settings server; callbacks run on the main looper, as on a device.
     */
    public static Retrofit getClient() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("adsettings.url", AD_SETTINGS_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
