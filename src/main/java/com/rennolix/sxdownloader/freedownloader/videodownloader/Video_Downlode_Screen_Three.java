/*
 * Third intro page, with no ad; tapping video_imgc opens Video_Downlode_Screen_Four.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Video_Downlode_Screen_Three extends androidx.appcompat.app.AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_app_video_downlode_c);
		ImageView video_imgc=findViewById(R.id.video_imgc);
		video_imgc.setOnClickListener(new View.OnClickListener() 
		  {
			  @Override
			  public void onClick(View v) 
			  {
				  Intent goTofirst = new Intent(Video_Downlode_Screen_Three.this, Video_Downlode_Screen_Four.class);
			      // CLEAR_TOP matters only if a Four page is already in this task; in that case
			      // the pages above it are closed.
			      goTofirst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			      startActivity(goTofirst);
			  }
		  });
	}
	 
}
