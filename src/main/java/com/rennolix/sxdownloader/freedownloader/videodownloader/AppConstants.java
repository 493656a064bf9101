/*
 * Shared constants that classes take in by implementing this interface, so they can use the names
 * unqualified: home-screen thumbnails and start addresses, a folder name, a preferences file name,
 * format templates and messages shown to the user.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

public interface AppConstants {

    /**
     * Drawable ids shown by HomePageThumbAdapter, which takes its count from this array's length
     * and indexes straight into it.
     */
    Integer[] CONSTANT_HomePageThumbs = {
            R.drawable.app_video_downlode_btn_fb,
            R.drawable.app_video_downlode_btn_in_gr,
            R.drawable.app_video_downlode_btn_twr,
            R.drawable.app_video_downlode_btn_da_mo,
            R.drawable.app_video_downlode_btn_vim,
            R.drawable.app_video_downlode_btn_tb,
            R.drawable.app_video_downlode_btn_vn,
            R.drawable.app_video_downlode_btn_me_ca,
            R.drawable.app_video_downlode_btn_tt,
            R.drawable.app_video_downlode_btn_vm,
            R.drawable.app_video_downlode_btn_fl_ck,
            R.drawable.app_video_downlode_btn_tx,
            R.drawable.app_video_downlode_btn_rd,
            R.drawable.app_video_downlode_btn_pe_so
   };

    /**
     * Fourteen entries, the same count as the thumbnail array, so any valid grid position also
     * indexes this array.
     */
    String[] CONSTANT_HomePageURI = {
            "http://facebook.com","http://instagram.com","http://twitter.com","http://dailymotion.com/in",
            "http://vimeo.com","http://tumblr.com","https://archive.org/details/movies?and[]=mediatype%3A%22movies%22",
            "http://metacafe.com","https://www.twitch.tv","https://www.viewster.com/",
            "https://www.flickr.com/search/?text=video&media=videos","https://www.ted.com/#/",
            "https://www.reddit.com/r/videos/","https://k.to"
    };

    /**
     * Folder name appended to external storage when no save path is stored.
     */
    String ALL_VIDEO_SAVE = "all_video_downloader";

    /**
     * Format template: String.format puts its first argument where %1$s stands.
     */
    String GOOGLE_RESERCH = "https://www.google.com/search?q=%1$s";

    String SAVE_URL_JSON = "https://www.saveitoffline.com/process/?url=%1$s&type=json";

    String[] YOUTUBE_GOOGLE_URL = {"youtube.com","googlevideo.com"};

    String VIDEO_FROM_WEBSITE = "We cannot allow to download videos form this website.";

    String VIDEO_NO_FOUND = "This url not supported or no media found!";

    String GENTRET_SAVE_URL_ID = "Generating download links";

    /**
     * Name of the SharedPreferences file that FileDownloader reads the save path from.
     */
    String VIDEO_SAVE_NAME = "xmatevidedownloader";

}
