package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoPlayerDialog implements AppConstants {

    public static Dialog alert_box; // dialog that plays the video

    public static void play(Context context, String url, String key, String info)
    {
        // Each call puts a new dialog in alert_box, replacing the reference to any earlier one.
        alert_box = new Dialog(context);
        alert_box.setContentView(R.layout.app_show_video_downlode);
        alert_box.setTitle("Title...");

        VideoView videoView =(VideoView)alert_box.findViewById(R.id.video_downlode_show);
        videoView.setVideoURI(Uri.parse(url));
        videoView.setMediaController(new MediaController(context));
        videoView.start();

        alert_box.show();
        // Set after show(), because the window's size is applied once it is shown; this makes the
        // player full width.
        alert_box.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
