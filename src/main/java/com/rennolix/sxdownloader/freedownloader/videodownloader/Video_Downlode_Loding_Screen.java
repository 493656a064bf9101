/*
 * Splash screen that waits about a second, fetches remote settings, stores them in preferences and
 * moves on to the home screen. With a connection it calls Begning_Screen_API_Call, which stores
 * the fields only on a 200 reply whose data object has every expected key. Each of the other
 * branches skips storing but still preloads interstitials through AdManager and opens home.
 * Without a connection it opens home directly, with no preload. Each branch ends with finish(), so
 * back from home does not return to the splash.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Video_Downlode_Loding_Screen extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Runs asynchronously, and onResponse or onFailure later decides where to go, so onCreate does
     * no navigation on this path.
     */
    public void Begning_Screen_API_Call(){
        AdApi get_sxvideodownloder = AppLinks.getClient().create(AdApi.class);
        Call<Object> call_get_sxvideodownloder = get_sxvideodownloder.getAdId("sx_video_api_girlmono");
        call_get_sxvideodownloder.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        // isSuccessful() accepts any 2xx, but only 200 reads the body; a 204
                        // reply, for example, goes to the else branch and stores nothing.
                        if (response.code() == 200) {

                            // The body arrives untyped, so Gson writes it back to JSON text and
                            // org.json parses that text again. A null body becomes "null", which
                            // JSONObject rejects with JSONException.
                            String json = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(json);
                            // getString gives text whether data holds a nested object or a JSON
                            // string, and the next line parses that text.
                            String DATA = jsonObject.getString("data");

                            JSONObject jsonObject_data = new JSONObject(DATA);
                            // Every key is read before any is stored, so one missing key throws
                            // JSONException and leaves the values stored earlier untouched.
                            String Admob_Ads_Banner_ID = jsonObject_data.getString("Admob_Ads_Banner_ID");
                            String Admob_Ads_Interstitial_ID = jsonObject_data.getString("Admob_Ads_Interstitial_ID");
                            String Admob_Ads_Native_ID = jsonObject_data.getString("Admob_Ads_Native_ID");
                            String StartApp_AdsID = jsonObject_data.getString("StartApp_AdsID");
                            String Facebook_Ads_Banner_ID = jsonObject_data.getString("Facebook_Ads_Banner_ID");
                            String Facebook_Ads_Interstitial_ID = jsonObject_data.getString("Facebook_Ads_Interstitial_ID");
                            String Facebook_Ads_Interstitial_ID1 = jsonObject_data.getString("Facebook_Ads_Interstitial_ID1");
                            String Facebook_Ads_Interstitial_ID2 = jsonObject_data.getString("Facebook_Ads_Interstitial_ID2");
                            String Facebook_Ads_Native_ID = jsonObject_data.getString("Facebook_Ads_Native_ID");
                            String Admob_Ads_Appli_ID = jsonObject_data.getString("Admob_Ads_Appli_ID");
                            String Unity_Game_ID = jsonObject_data.getString("Unity_Game_ID");
                            String Is_Active = jsonObject_data.getString("is_Active");
                            String New_App_Pkg_id = jsonObject_data.getString("new_app_pkg");
                            String New_App_Update_Msg = jsonObject_data.getString("update_app_msg");


                            // Stored under the keys other screens read: the home screen uses
                            // FBADSNATIVE and FBADSINTERSTITIAL, and Video_Downlode_Screen_Five
                            // uses BANNER.
                            PrefsUtil.setString(Video_Downlode_Loding_Screen.this,"ADMOB_APP_ID",Admob_Ads_Appli_ID);
                            PrefsUtil.setString(Video_Downlode_Loding_Screen.this,"BANNER",Admob_Ads_Banner_ID);
                            PrefsUtil.setString(Video_Downlode_Loding_Screen.this,"INTERSTITIAL",Admob_Ads_Interstitial_ID );
                            PrefsUtil.setString(Video_Downlode_Loding_Screen.this,"NATIVE_ADS",Admob_Ads_Native_ID);
                            PrefsUtil.setString(Video_Downlode_Loding_Screen.this,"STARTAPPADSID",StartApp_AdsID );
                            PrefsUtil.setString(Video_Downlode_Loding_Screen.this,"FBADSBANNER",Facebook_Ads_Banner_ID );
                            PrefsUtil.setString(Video_Downlode_Loding_Screen.this,"FBADSINTERSTITIAL",Facebook_Ads_Interstitial_ID );
                            PrefsUtil.setString(Video_Downlode_Loding_Screen.this,"FBADSINTERSTITIAL1",Facebook_Ads_Interstitial_ID1);
                            PrefsUtil.setString(Video_Downlode_Loding_Screen.this,"FBADSINTERSTITIAL2",Facebook_Ads_Interstitial_ID2);
                            PrefsUtil.setString(Video_Downlode_Loding_Screen.this,"FBADSNATIVE",Facebook_Ads_Native_ID);
                            PrefsUtil.setString(Video_Downlode_Loding_Screen.this,"UNITY_GAME_ID",Unity_Game_ID);
                            PrefsUtil.setString(Video_Downlode_Loding_Screen.this,"APP_IS_ACTIVE",Is_Active);
                            PrefsUtil.setString(Video_Downlode_Loding_Screen.this,"APP_NEW_PACKAGE",New_App_Pkg_id);
                            PrefsUtil.setString(Video_Downlode_Loding_Screen.this,"APP_UPDATE_MASSAGE",New_App_Update_Msg);

                            // Runs after the ids are stored; each branch of this callback calls it
                            // and then opens home.
                            AdManager.getInstance().loadintertialads(Video_Downlode_Loding_Screen.this);

                            Intent goTofirst = new Intent(Video_Downlode_Loding_Screen.this, Video_Downlode_Home_Screen.class);
                            startActivity(goTofirst);
                            // finish() takes the splash off the back stack.
                            finish();
                        } else {
                            AdManager.getInstance().loadintertialads(Video_Downlode_Loding_Screen.this);

                            Intent goTofirst = new Intent(Video_Downlode_Loding_Screen.this, Video_Downlode_Home_Screen.class);
                            startActivity(goTofirst);
                            finish();
                        }
                    } catch (JSONException e) {
                        // A malformed body or a missing key lands here and falls back to home,
                        // keeping whatever ids are already stored.
                        e.printStackTrace();
                        AdManager.getInstance().loadintertialads(Video_Downlode_Loding_Screen.this);

                        Intent goTofirst = new Intent(Video_Downlode_Loding_Screen.this, Video_Downlode_Home_Screen.class);
                        startActivity(goTofirst);
                        finish();
                    }
                } else {
                    // Non-2xx replies such as 404 or 500 also skip storing.
                    AdManager.getInstance().loadintertialads(Video_Downlode_Loding_Screen.this);

                    Intent goTofirst = new Intent(Video_Downlode_Loding_Screen.this, Video_Downlode_Home_Screen.class);
                    startActivity(goTofirst);
                    finish();
                }
            }

            // Network or conversion failures end the same way as an unreadable reply.
            @Override
            public void onFailure(Call call, Throwable t) {
                AdManager.getInstance().loadintertialads(Video_Downlode_Loding_Screen.this);

                Intent goTofirst = new Intent(Video_Downlode_Loding_Screen.this, Video_Downlode_Home_Screen.class);
                startActivity(goTofirst);
                finish();
            }
        });
    }
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.application_start_splach_screen);

		// Holds the splash layout for 999 ms before the connectivity check. The Handler is tied to
		// the main thread's looper because onCreate runs there.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run()
			{
                // Offline starts skip both the request and the interstitial preload, so home opens
                // with whatever ids earlier runs stored.
                if (AdManager.isInternetOn(Video_Downlode_Loding_Screen.this)) {
                    Begning_Screen_API_Call();
				} else {
                    Intent goTofirst = new Intent(Video_Downlode_Loding_Screen.this, Video_Downlode_Home_Screen.class);
                    startActivity(goTofirst);
                    finish();
				}
			}
		}, 999);
		
	}
	 
}
