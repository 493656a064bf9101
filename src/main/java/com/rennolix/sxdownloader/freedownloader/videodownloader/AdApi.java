/*
 * Retrofit GET call that sends the app name as the app query; callers parse the untyped body.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdApi {
    @GET("ads_api_master.php?")
    Call<Object> getAdId(
            @Query("app") String app_name
    );
}
