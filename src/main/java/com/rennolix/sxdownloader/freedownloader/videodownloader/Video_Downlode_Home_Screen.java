/*
 * Loads a strip of native ads, sends first-time users into the intro pages and wires up the home
 * buttons. Both ad unit ids are read from preferences written by the splash screen, with "" passed
 * as the default. Video_Downlode_Screen_One is reached three ways: on first launch, after the
 * interstitial is dismissed, and from the info button when no interstitial is ready. The
 * interstitial is loaded once in onCreate and again after each dismissal, so a later info tap can
 * show it again.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;

public class Video_Downlode_Home_Screen extends androidx.appcompat.app.AppCompatActivity {

	/**
	 * Null until showFirstTimeScreen reads the flag in this instance; later calls on the same
	 * instance then do nothing.
	 */
	private Boolean firstTimeChecked = null;
	
	private void showFirstTimeScreen(){
		if(null == firstTimeChecked){
			// then let's check it
			SharedPreferences prefs = getSharedPreferences("first_time", MODE_PRIVATE);
			// Defaults to true, so a fresh install with no stored flag counts as a first launch.
			firstTimeChecked = prefs.getBoolean("firstTime", true);
			if (firstTimeChecked){
				//the app was just installed , show the new user slides
				Intent goToFirst = new Intent(this, Video_Downlode_Screen_One.class);
                goToFirst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(goToFirst);
				// record the fact that the app has been started at least once
				SharedPreferences.Editor editor = prefs.edit();
				// Writing false after starting the intro means the next launch reads false and
				// stays on the home buttons.
				editor.putBoolean("firstTime", false);
				editor.apply();
			}
		}
	}
	
	private InterstitialAd interstitialAd;
	private NativeAdsManager nativeAdsManager;
	private NativeAdScrollView nativeAdScrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_screen_video_downlode);

		String FBADS_NATIVE = PrefsUtil.getString(Video_Downlode_Home_Screen.this,"FBADSNATIVE","");
		// Asks for five native ads from the stored unit id; they appear only once onAdsLoaded
		// fires.
		nativeAdsManager = new NativeAdsManager(Video_Downlode_Home_Screen.this,FBADS_NATIVE,5);
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {

            @Override
            public void onAdsLoaded() {
                // Built inside the callback because the scroll view needs the manager's loaded
                // ads; each call adds a new view to hscrollContainer.
                nativeAdScrollView = new NativeAdScrollView(Video_Downlode_Home_Screen.this, nativeAdsManager, NativeAdView.Type.HEIGHT_300);
                LinearLayout nativeAdContainer = findViewById(R.id.hscrollContainer);
                nativeAdContainer.addView(nativeAdScrollView);
            }

            @Override
            public void onAdError(AdError adError) {
                // Ad error callback
            }
        });

		// Starts the load; the listener is set first so that onAdsLoaded can place the ads.
		nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
		
		showFirstTimeScreen();

		String interstitialAdId = PrefsUtil.getString(Video_Downlode_Home_Screen.this,"FBADSINTERSTITIAL","");
		interstitialAd = new InterstitialAd(this,interstitialAdId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
				// Dismissing the ad leads to the same intro page the info button opens when no ad
				// is ready.
				Intent goTofirst = new Intent(Video_Downlode_Home_Screen.this, Video_Downlode_Screen_One.class);
				goTofirst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(goTofirst);
				// Load a new interstitial ad
				interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });

        // Loaded only here and after a dismissal; the info button shows it only if isAdLoaded() is
        // true at the time of the tap.
        interstitialAd.loadAd();

		
		ImageView all_app_=findViewById(R.id.all_app_show_btn);
		all_app_.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Intent goTofirst = new Intent(Video_Downlode_Home_Screen.this, Application_More_Video_Save_Screen.class);
				goTofirst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(goTofirst);
			}
		});
		ImageView information_imge=findViewById(R.id.information_screen);
		information_imge.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					// A tap before loading finishes, or after a load error, skips the ad and opens
					// the intro directly.
					if (interstitialAd != null && interstitialAd.isAdLoaded()) {
						interstitialAd.show();
					} else {
						Intent goTofirst = new Intent(Video_Downlode_Home_Screen.this, Video_Downlode_Screen_One.class);
						goTofirst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(goTofirst);
					}
				}
			});
			
		ImageView app_star=findViewById(R.id.app_star);
		app_star.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					// NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with
					// MULTIPLE_TASK opens it as its own task.
					goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
										Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
										Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
					try 
					{
						startActivity(goToMarket);
					} 
					catch (ActivityNotFoundException e)
					{
						// A device with no handler for market: URIs gets the store web page
						// instead.
						startActivity(new Intent(Intent.ACTION_VIEW,
												 Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
					}
				}
			});
			
		ImageView app_uplode=findViewById(R.id.app_uplode);
		app_uplode.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v)
				{
					try
					{
						// Shares a fixed text with a store link through the system chooser.
						Intent sendIntent = new Intent(Intent.ACTION_SEND);
						sendIntent.setType("text/plain");
						sendIntent.putExtra(Intent.EXTRA_SUBJECT,"All Video Downloader");
						String sAux = "\nAll Video Downloader\n\n";
						sAux = sAux + "This App is 100+ soical app Support to Direct Video Download.\n";
						sAux = sAux + " if you direct download Video To Use this App. and Also Recommend Your Friend And Family to share App.\n\n";
						sAux = sAux + "https://play.google.com/store/apps/details?id=" + "com.rennolix.sxdownloader.freedownloader.videodownloader" + "\n\n";
						sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
						startActivity(Intent.createChooser(sendIntent, "choose one"));
					}catch(Exception e)
					{

					}
				}
			});
		
		ImageView app_secure=findViewById(R.id.app_secure);
		app_secure.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					// Opens AppLinks.SECURTI_LINK in whatever app handles viewing that URI.
					Intent i = new Intent(android.content.Intent.ACTION_VIEW); 
					i.setData(Uri.parse(AppLinks.SECURTI_LINK)); 
					startActivity(i);
				}
			});
	}
	 
}
