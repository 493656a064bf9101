/*
 * Queues a file with the platform download manager. It builds a file name, picks the destination
 * folder from a stored preference or a default, and shows a toast once the request is queued. The
 * transfer runs in the system service, so the method returns before any data arrives.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;

class FileDownloader implements AppConstants {

    static void startDownload(Context context, String url, String name, String type)
    {
        // Spaces and dots become hyphens before type is added, so type must carry its own dot: "My
        // clip.v2" with ".mp4" gives "My-clip-v2.mp4".
        String saveName = name.replace(" ", "-").replace(".", "-") + type;

        // Get download service and enqueue file
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        request.setDescription("Downloading");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        SharedPreferences sharedPreferences = context.getSharedPreferences(VIDEO_SAVE_NAME, Context.MODE_PRIVATE);
        String path = sharedPreferences.getString("path","DEFAULT");
        if(path.equals("DEFAULT"))
        {
            path = Environment.getExternalStorageDirectory() + File.separator+ALL_VIDEO_SAVE;
        }
        else
        {
            path = sharedPreferences.getString("path","DEFAULT");
        }
        // Only the last folder name of the path is used as the public directory
        String[] parths=path.split("/");
        // For "/storage/emulated/0/MyVideos" the last part is "MyVideos"; a trailing slash adds no
        // empty part, because split drops trailing empty strings.
        int ln=parths.length;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and later take only the standard public directories: the folder goes
            // under Download there.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, parths[ln-1] + File.separator + saveName);
        } else {
            // Before Android 10, that folder name is itself the public directory.
            request.setDestinationInExternalPublicDir(parths[ln-1], saveName );
        }
        request.allowScanningByMediaScanner();
        manager.enqueue(request);

        // Shown when the request is queued, not when the download finishes.
        UrlUtil.ShowToast(context, "Downloading Start!");
    }

}
