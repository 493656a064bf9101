/*
 * Fifth intro page: shows a banner ad and moves to Video_Downlode_Screen_Six on tap. The banner
 * unit id is read from the "BANNER" preference stored by the splash screen, with "" as the
 * default.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Video_Downlode_Screen_Five extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Builds the banner in code, adds it to adViewRel and sets that container's visibility from
     * the load result.
     */
    private void loadBannerAd() {

        String BANNER =PrefsUtil.getString(this, "BANNER", "");

        final RelativeLayout adContainer = findViewById(R.id.adViewRel);
        final AdView adView = new AdView(Video_Downlode_Screen_Five.this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER);
        // The ad request comes from the shared AdManager2 instance instead of being built here.
        adView.loadAd(AdManager2.getInstance().getAdRequest());
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The container becomes visible only after an ad arrives.
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // On failure the container is taken out of the layout and the error code is logged
                // under the tag "error".
                adContainer.setVisibility(View.GONE);
                Log.e("error", i + "");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.information_app_video_downlode_e);
		loadBannerAd();
		ImageView video_imge=findViewById(R.id.video_imge);
		video_imge.setOnClickListener(new View.OnClickListener() 
		  {
			  @Override
			  public void onClick(View v) 
			  {
				  Intent goTofirst = new Intent(Video_Downlode_Screen_Five.this, Video_Downlode_Screen_Six.class);
			      goTofirst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			      startActivity(goTofirst);
			  	  		 	  	  	 
			  }
		  });
	}
	 
}
