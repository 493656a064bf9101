/*
 * Tests the browser screen against two loopback servers: a JDK HttpServer serving fixed HTML and
 * the LinkServiceServer, whose address goes into "linkservice.url" before the activity is built.
 * Helpers read the web view's last loaded address, type into the go field, and tap dialog buttons.
 * findVideoLinks opens the menu item and pumps the main looper until the progress dialog closes.
 * The after-method clears the property, so other tests in the same JVM fall back to the built-in
 * service address.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import stubs.LinkServiceServer;

/** The browser screen, its menu, the video links and the download folder. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer pages;
    private LinkServiceServer linkService;
    private Application_More_Video_Save_Screen browser;

    @Before
    public void startServers() throws Exception {
        // Port 0 lets the system pick a free port, which page() reads back for every address it
        // builds.
        pages = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pages.createContext("/", exchange -> {
            // Only "/clips.html" holds video references: a relative 'media/one.mp4' and a
            // root-relative "/two.webm". The test below expects them to come back as
            // /media/one.mp4 and /two.webm. Every other path, such as "/empty.html", serves a page
            // without any.
            String html = exchange.getRequestURI().getPath().equals("/clips.html")
                    ? "<title>Two clips</title><video src='media/one.mp4'></video><a href=\"/two.webm\">two</a>"
                    : "<title>Nothing</title><p>no video</p>";
            byte[] body = html.getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count of the body, not its character count.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        pages.start();
        linkService = new LinkServiceServer();
        System.setProperty("linkservice.url", linkService.url());
        browser = Robolectric.setupActivity(Application_More_Video_Save_Screen.class);
    }

    @After
    public void stopServers() {
        System.clearProperty("linkservice.url");
        linkService.stop();
        pages.stop(0);
    }

    private String page(String path) {
        return "http://127.0.0.1:" + pages.getAddress().getPort() + path;
    }

    private String shownUrl() {
        // The shadow records the last address given to loadUrl, so no page is actually fetched or
        // rendered.
        return shadowOf((WebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private void go(String text) {
        ((EditText) browser.findViewById(R.id.url_text)).setText(text);
        browser.findViewById(R.id.url_go).performClick();
    }

    /** Asks for the video links of the page on show and waits for the answer. */
    private void findVideoLinks() throws Exception {
        shadowOf(browser).clickMenuItem(R.id.find_videos);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Reading the message from the latest dialog proves the request started instead of being
        // refused.
        assertEquals(AppConstants.GENTRET_SAVE_URL_ID, shadowOf(progress).getMessage().toString());
        // This allows at most 500 rounds of 10 ms, about five seconds, for the worker thread. Each
        // idle runs the posted runnable that dismisses the dialog and shows the result.
        for (int i = 0; i < 500 && progress.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a button of the dialog on top. */
    private static void tap(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling lets work that the click posted to the main looper, such as a new dialog, run
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingASiteLoadsItsAddressAsWritten() {
        GridView sites = browser.findViewById(R.id.site_grid);
        // The grid has 14 cells, and cell 6 must load its CONSTANT_HomePageURI entry exactly as
        // written.
        assertEquals(14, sites.getAdapter().getCount());
        sites.performItemClick(sites.getAdapter().getView(6, null, sites), 6, 0);
        assertEquals(AppConstants.CONSTANT_HomePageURI[6], shownUrl());
    }

    @Test
    public void theUrlExtraOpensThatPage() {
        Intent open = new Intent(app, Application_More_Video_Save_Screen.class).putExtra("URL", "http://a.example/");
        // The activity built in setUp is replaced by one launched with the "URL" extra.
        browser = Robolectric.buildActivity(Application_More_Video_Save_Screen.class, open).setup().get();
        assertEquals("http://a.example/", shownUrl());
    }

    @Test
    public void goLoadsAnAddressAsGivenAndSearchesOtherText() {
        go("https://a.example/clips?x=1");
        assertEquals("https://a.example/clips?x=1", shownUrl());
        go("funny cats & dogs");
        // Uri.encode writes the space as %20 and the ampersand as %26 in the search address.
        assertEquals("https://www.google.com/search?q=funny%20cats%20%26%20dogs", shownUrl());
        // A lone space trims to empty, so the search page from the step before stays loaded.
        go(" ");
        assertEquals("https://www.google.com/search?q=funny%20cats%20%26%20dogs", shownUrl());
    }

    @Test
    public void bookmarkSavesThePageAsAKey() {
        go(page("/clips.html"));
        shadowOf(browser).clickMenuItem(R.id.bookmark_add);
        // The page address itself is the preference key.
        assertTrue(app.getSharedPreferences(AppConstants.VIDEO_SAVE_NAME, 0).contains(page("/clips.html")));
    }

    @Test
    public void menuOpensBookmarksAndSettings() {
        shadowOf(browser).clickMenuItem(R.id.bookmarks);
        assertEquals(Downlode_App_Save_Act.class.getName(),
                shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        shadowOf(browser).clickMenuItem(R.id.settings);
        assertEquals(Video_Downlode_Services_App.class.getName(),
                shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoSitesAreRefusedAndPagesWithoutLinksSaySo() throws Exception {
        go("https://m.youtube.com/watch?v=1");
        shadowOf(browser).clickMenuItem(R.id.find_videos);
        assertEquals(AppConstants.VIDEO_FROM_WEBSITE, ShadowToast.getTextOfLatestToast());
        // A refused site never shows the progress dialog, so no dialog exists at all.
        assertNull(ShadowDialog.getLatestDialog());

        go(page("/empty.html"));
        findVideoLinks();
        assertEquals(AppConstants.VIDEO_NO_FOUND, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsThePagesLinksToPlayOneAndDownloadTheOtherIntoTheSetFolder() throws Exception {
        // Setting the preference through the settings screen stores "/sdcard/MyClips" where
        // FileDownloader reads the download folder.
        Video_Downlode_Services_App settings = Robolectric.setupActivity(Video_Downlode_Services_App.class);
        SettingsFragment fragment = (SettingsFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        ((EditTextPreference) fragment.findPreference("path")).setText("/sdcard/MyClips");

        go(page("/clips.html"));
        findVideoLinks();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView links = list.getListView();
        assertEquals(2, links.getAdapter().getCount());
        // The labels "mp4" and "webm" come from the link service in the order the page lists the
        // videos.
        assertEquals("mp4", links.getAdapter().getItem(0));
        assertEquals("webm", links.getAdapter().getItem(1));

        shadowOf(links).performItemClick(0);
        // The negative button plays, and the player receives the link resolved against the page
        // address.
        tap(DialogInterface.BUTTON_NEGATIVE);
        VideoView player = ShadowDialog.getLatestDialog().findViewById(R.id.video_downlode_show);
        assertEquals(page("/media/one.mp4"), shadowOf(player).getVideoURIString());

        shadowOf(links).performItemClick(1);
        // The positive button downloads the second link.
        tap(DialogInterface.BUTTON_POSITIVE);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(page("/two.webm"), shadowOf(request).getUri().toString());
        // The path "/sdcard/MyClips" gives the folder MyClips under Download. The page title "Two
        // clips" becomes "Two-clips", and offerLink supplies ".webm".
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/MyClips/Two-clips.webm"));
        assertEquals("Downloading Start!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutASetFolderDownloadsGoToTheDefaultOneUnderHyphenatedNames() {
        // With no folder set, the file goes under all_video_downloader. Both the space and the dot
        // in "my clip.v2" become hyphens, giving "my-clip-v2.mp4".
        FileDownloader.startDownload(browser, page("/a.mp4"), "my clip.v2", ".mp4");
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getDestination().getPath()
                .endsWith("/Download/all_video_downloader/my-clip-v2.mp4"));
    }
}
