package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Second intro page: shows a StartApp ad on open and moves to Video_Downlode_Screen_Three when
 * video_imgf in its own layout is tapped.
 */
public class Video_Downlode_Screen_Two extends androidx.appcompat.app.AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_app_video_downlode_b);
		StartAppAd.showAd(Video_Downlode_Screen_Two.this);
		// The view id matches the one Video_Downlode_Screen_Six uses, but here it is looked up in
		// information_app_video_downlode_b.
		ImageView video_imgf=findViewById(R.id.video_imgf);
		video_imgf.setOnClickListener(new View.OnClickListener() 
		  {
			  @Override
			  public void onClick(View v) 
			  {
				  Intent goTofirst = new Intent(Video_Downlode_Screen_Two.this, Video_Downlode_Screen_Three.class);
			      goTofirst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			      startActivity(goTofirst);
				  	  	 	  	  	 
			  }
		  });	
	}	
}
