package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoPlayerDialog implements AppConstants {

    public static void play(Context context, String url, String key, String info)
    {
        // A new dialog each call, held by no field, so a closed screen isn't kept reachable.
        Dialog alert_box = new Dialog(context); // dialog that plays the video
        alert_box.setContentView(R.layout.app_show_video_downlode);
        alert_box.setTitle("Title...");

        VideoView videoView = alert_box.findViewById(R.id.video_downlode_show);
        videoView.setVideoURI(Uri.parse(url));
        videoView.setMediaController(new MediaController(context));
        videoView.start();

        alert_box.show();
        // Set after show(), because the window's size is applied once it is shown; this makes the
        // player full width.
        alert_box.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
