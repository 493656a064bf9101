/*
 * Last intro page: shows a StartApp ad on open and returns to Video_Downlode_Home_Screen when
 * video_imgf is tapped.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class Video_Downlode_Screen_Six extends androidx.appcompat.app.AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.information_app_video_downlode_f);
		StartAppAd.showAd(Video_Downlode_Screen_Six.this);
		ImageView video_imgf=findViewById(R.id.video_imgf);
		video_imgf.setOnClickListener(new View.OnClickListener() 
		  {
			  @Override
			  public void onClick(View v) 
			  {
					  Intent goTofirst = new Intent(Video_Downlode_Screen_Six.this, Video_Downlode_Home_Screen.class);
					  // If a home screen is already in this task, CLEAR_TOP closes the intro pages
					  // stacked above it instead of adding another home on top.
					  goTofirst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					  startActivity(goTofirst);
					  
			  }
		  });		 
	}
	 
}
