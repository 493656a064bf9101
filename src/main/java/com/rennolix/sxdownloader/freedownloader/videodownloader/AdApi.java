package com.rennolix.sxdownloader.freedownloader.videodownloader;

import unnamed.aac;
import unnamed.yt;
import unnamed.zp;

/**
 * The endpoint is relative to the client's base URL; the one argument selects which app's ad
 * settings come back.
 */
public interface AdApi {
    @zp(a = "ads_api_master.php?")
    yt<Object> getAdId(
            @aac(a = "app") String app_name
    );
}
