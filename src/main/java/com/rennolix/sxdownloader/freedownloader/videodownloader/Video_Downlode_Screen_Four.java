/*
 * Fourth intro page: shows a StartApp ad on open and moves to Video_Downlode_Screen_Five when
 * video_imgd is tapped.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class Video_Downlode_Screen_Four extends androidx.appcompat.app.AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_app_video_downlode_d);
		// Shown on every creation, including re-creation after a configuration change.
		StartAppAd.showAd(Video_Downlode_Screen_Four.this);
		ImageView video_imgd=findViewById(R.id.video_imgd);
		video_imgd.setOnClickListener(new View.OnClickListener() 
		  {
			  @Override
			  public void onClick(View v) 
			  {
				  Intent goTofirst = new Intent(Video_Downlode_Screen_Four.this, Video_Downlode_Screen_Five.class);
			      goTofirst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			      // This page is not finished, so back from Five returns here.
			      startActivity(goTofirst);
			  }
		  });
		 
	}
	 
}
