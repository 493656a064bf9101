/*
 * First intro page, with no ad; tapping video_imga opens Video_Downlode_Screen_Two, which starts
 * the chain Two, Three, Four, Five, Six and then home.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Video_Downlode_Screen_One extends androidx.appcompat.app.AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_app_video_downlode_a);
		ImageView video_imga=findViewById(R.id.video_imga);
		video_imga.setOnClickListener(new View.OnClickListener() 
		  {
			  @Override
			  public void onClick(View v) 
			  {
				  
				  Intent goTofirst = new Intent(Video_Downlode_Screen_One.this, Video_Downlode_Screen_Two.class);
			      goTofirst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			      // This page stays open underneath Two.
			      startActivity(goTofirst);
				  	  	 
			  }
		  });
	}
	
}
