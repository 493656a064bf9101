package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.app.Application;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * The app as the tests run it: Google's advertising-id service cannot be bound, as on a device
 * without Play services. The ad SDK looks it up on background threads that can outlive a test, so
 * the refusal sits on the application object that those threads hold.
 */
public class TestApplication extends Application {

    @Override
    public boolean bindService(Intent service, ServiceConnection connection, int flags) {
        return !"com.google.android.gms.ads.identifier.service.START".equals(service.getAction())
                && super.bindService(service, connection, flags);
    }
}
