/*
 * Reads the bookmark keys once in onCreate into savedUrls, which backs the list adapter, so a list
 * position is also an array index. A tap passes that URL as the "URL" extra to
 * Application_More_Video_Save_Screen and closes this screen. The menu confirm and delete_dialog
 * empty the file the same way, carrying "path" over, and then close the screen instead of
 * rebuilding the list.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Map;

/**
 * Bookmarks screen: lists every key in the "xmatevidedownloader" preferences file as a saved URL,
 * except the download folder setting ("path") kept in the same file. The stored values are ignored;
 * only the keys are shown.
 */
public class Downlode_App_Save_Act extends androidx.appcompat.app.AppCompatActivity implements AppConstants
{
	/**
	 * Opened in onCreate and used again by both clear handlers.
	 */
	SharedPreferences prefs;
	ListView listView;
	Map<String, ?> savedEntries;
	/**
	 * Backs the adapter, so slot i here is list row i; onItemClick relies on that.
	 */
	String[] savedUrls;
	ArrayAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.watch_save_video_downlode_acti);
		getSupportActionBar().setTitle("Bookmarks");
		getSupportActionBar().show();
		StartAppAd.showAd(Downlode_App_Save_Act.this);
		listView = findViewById(R.id.reltive_lv);
		// This file must be the same one bookmarks are written to; clearing below empties all of
		// it but the download folder.
		prefs = getSharedPreferences(VIDEO_SAVE_NAME, MODE_PRIVATE);
		savedEntries = prefs.getAll();
		savedEntries.remove("path");
		// Sized after "path" is removed, so a file holding path plus two bookmarks gives a length
		// of 2 and leaves no empty slot.
		savedUrls = new String[savedEntries.size()];
		int i = 0;
		// Fills slots in the map's iteration order; no sorting is applied.
		for(Map.Entry<String, ?> url : savedEntries.entrySet()) {
			savedUrls[i] = url.getKey();
			i++;
		}
		adapter = new ArrayAdapter<>(Downlode_App_Save_Act.this, android.R.layout.simple_list_item_1, savedUrls);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Indexes the array directly because the adapter wraps this same array in the same
				// order.
				String selectedUrl = savedUrls[position];
				UrlUtil.ShowToast(Downlode_App_Save_Act.this,selectedUrl);
                Intent i = new Intent(Downlode_App_Save_Act.this,Application_More_Video_Save_Screen.class);
                Bundle b = new Bundle();
                b.putString("URL",selectedUrl);
                i.putExtras(b);
                startActivity(i);
                // Finishing takes this screen off the back stack, so back from the next screen
                // does not return here.
                finish();
			}
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.save_url_id, menu);
		return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Clears every bookmark; no single entry can be removed here. Only this confirm is
			// shown: delete_dialog() below is no longer opened beside it.
			case R.id.video_dewer_remove:
				new AlertDialog.Builder(this)
					.setTitle("Delete")
					.setMessage("Do you really want to delete all bookmark?")
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() 
					 {
						 @Override
						 public void onClick(DialogInterface d, int which) 
						 {
							 // The editor runs clear() before any put in the same edit, whatever
							 // the call order, and the old path is read before the edit is
							 // applied. So {path, a, b} ends as {path}. With no path stored, the
							 // null put leaves it absent.
							 prefs.edit().clear().putString("path", prefs.getString("path", null)).apply();
							 UrlUtil.ShowToast(Downlode_App_Save_Act.this,"Deleted!");
							 // The list is not rebuilt, so the screen closes rather than keep
							 // showing the removed entries.
							 finish();
						 }
					})
					.setNegativeButton(android.R.string.no, null)
					.show();
				return true;
			default:
				return super.onOptionsItemSelected(item);
    	}
	}
	/**
	 * Same keep-path clear as the menu confirm, but in the custom save_video_downlode_remove_box
	 * layout, whose video_yes and video_no views act as the buttons.
	 */
	public void delete_dialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.save_video_downlode_remove_box, null);
		builder.setView(view);
		
		TextView yes=view.findViewById(R.id.video_yes);
		TextView no=view.findViewById(R.id.video_no);
		
		// Created before the listeners are set because the no listener captures it in order to
		// cancel it.
		final AlertDialog dialog = builder.create();
		
		yes.setOnClickListener(new View.OnClickListener() 
		  {
			  @Override
			  public void onClick(View v) 
			  {
				  prefs.edit().clear().putString("path", prefs.getString("path", null)).apply();
				  UrlUtil.ShowToast(Downlode_App_Save_Act.this,"Deleted!");
				  finish();
			  }
		  });
		no.setOnClickListener(new View.OnClickListener() 
		  {
			  @Override
			  public void onClick(View v) 
			  {
				  dialog.cancel();
			  }
		  });
		dialog.show(); 
	}
	
}
