/*
 * Shows a short toast with the given message, such as the browser's no-videos and refused-site
 * notices.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.content.Context;
import android.widget.Toast;

public class UrlUtil {

    public static void ShowToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
