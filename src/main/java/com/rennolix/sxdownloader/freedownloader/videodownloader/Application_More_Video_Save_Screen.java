/*
 * Implements a browser screen in which a grid tap, the go field and the "URL" extra all end in
 * openPage, which hides the grid and loads the web view. Menu actions work on the web view's
 * current address. Bookmarking stores it as a key in the VIDEO_SAVE_NAME preferences. Finding
 * videos sends it to the link service on a worker thread and hands the reply back on the UI thread
 * to showLinks. showLinks turns the reply's "urls" array into a list dialog. Picking a row calls
 * offerLink, whose buttons pass the link to FileDownloader or VideoPlayerDialog.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Browser screen: the site grid, a go/search field, and a web view for the tapped site, the typed
 * address or the page in the "URL" extra. Its menu bookmarks the page, lists the page's video links
 * for playing or downloading, and opens the bookmarks and the settings.
 */
public class Application_More_Video_Save_Screen extends androidx.appcompat.app.AppCompatActivity implements AppConstants {

    GridView siteGrid;
    WebView webView;
    EditText urlText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.application_more_video_save_screen);
        siteGrid = findViewById(R.id.site_grid);
        webView = findViewById(R.id.web_view);
        urlText = findViewById(R.id.url_text);
        // Setting a plain WebViewClient keeps tapped links loading inside this web view instead of
        // handing them to another app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        siteGrid.setAdapter(new HomePageThumbAdapter(this));
        siteGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes CONSTANT_HomePageURI directly, so the adapter must not
                // offer more cells than the array holds (BrowserTest expects 14).
                openPage(CONSTANT_HomePageURI[position]);
            }
        });
        findViewById(R.id.url_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns input made only of spaces into an empty string, which go ignores.
                go(urlText.getText().toString().trim());
            }
        });

        // The extra is handled after the grid is set up, so a page opened this way also hides the
        // grid.
        String url = getIntent().getStringExtra("URL");
        if (url != null) {
            openPage(url);
        }
    }

    void openPage(String url) {
        siteGrid.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    /**
     * A web address loads as given; other text is searched for.
     */
    void go(String text) {
        // Empty text loads nothing, so the page already on show stays.
        if (text.isEmpty()) {
            return;
        }
        if (URLUtil.isNetworkUrl(text)) {
            openPage(text);
        } else {
            openPage(String.format(GOOGLE_RESERCH, Uri.encode(text)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.browser_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // getUrl is null before any page has loaded, so bookmarking and finding videos then do
        // nothing.
        String page = webView.getUrl();
        switch (item.getItemId()) {
            case R.id.bookmark_add:
                if (page != null) {
                    // The bookmarks screen lists the keys of this file.
                    getSharedPreferences(VIDEO_SAVE_NAME, MODE_PRIVATE).edit().putString(page, page).apply();
                }
                return true;
            case R.id.find_videos:
                if (page != null) {
                    findVideoLinks(page);
                }
                return true;
            case R.id.bookmarks:
                startActivity(new Intent(this, Downlode_App_Save_Act.class));
                return true;
            case R.id.settings:
                startActivity(new Intent(this, Video_Downlode_Services_App.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Asks the link service, off the main thread, for the page's video links. The system property
     * "linkservice.url" replaces SAVE_URL_JSON's address.
     */
    void findVideoLinks(final String page) {
        String host = Uri.parse(page).getHost();
        for (String refused : YOUTUBE_GOOGLE_URL) {
            if (host != null && host.contains(refused)) {
                UrlUtil.ShowToast(this, VIDEO_FROM_WEBSITE);
                return;
            }
        }
        // The progress dialog is shown before the thread starts and is dismissed only by the
        // UI-thread runnable below. That runnable runs whether the request succeeds or fails.
        final ProgressDialog progress = ProgressDialog.show(this, null, GENTRET_SAVE_URL_ID);
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                // String.format puts the encoded page into the service address template, and
                // try-with-resources closes the stream on every path.
                try (InputStream in = new URL(String.format(System.getProperty("linkservice.url", SAVE_URL_JSON),
                        Uri.encode(page))).openStream()) {
                    // The "\A" delimiter makes the Scanner return the whole body as one token. An
                    // empty body throws NoSuchElementException, which the catch below absorbs.
                    answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The result is copied into a final local so the UI-thread runnable can capture
                // it.
                final JSONObject links = answer;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        showLinks(links);
                    }
                });
            }
        }).start();
    }

    void showLinks(JSONObject answer) {
        // A null reply, a missing "urls" key or an empty array all lead to the VIDEO_NO_FOUND
        // toast.
        JSONArray urls = answer == null ? null : answer.optJSONArray("urls");
        if (urls == null || urls.length() == 0) {
            UrlUtil.ShowToast(this, VIDEO_NO_FOUND);
            return;
        }
        // optString returns "" when the reply has no title.
        final String title = answer.optString("title");
        // links and labels share indexes, so the row index which passed to the click handler picks
        // the matching link and label.
        final String[] links = new String[urls.length()];
        final String[] labels = new String[urls.length()];
        for (int i = 0; i < links.length; i++) {
            links[i] = urls.optJSONObject(i).optString("id");
            labels[i] = urls.optJSONObject(i).optString("label");
        }
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        offerLink(links[which], labels[which], title);
                    }
                })
                .show();
    }

    void offerLink(final String link, final String label, final String title) {
        // The file type is the extension, dot included, of the link's last path segment.
        // ".../two.webm" gives ".webm", and a link with no segment or no dot gives ".mp4".
        String file = Uri.parse(link).getLastPathSegment();
        int dot = file == null ? -1 : file.lastIndexOf('.');
        final String type = dot < 0 ? ".mp4" : file.substring(dot);
        new AlertDialog.Builder(this)
                .setTitle(label)
                .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FileDownloader.startDownload(Application_More_Video_Save_Screen.this, link, title, type);
                    }
                })
                .setNegativeButton("Play", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VideoPlayerDialog.play(Application_More_Video_Save_Screen.this, link, label, title);
                    }
                })
                .show();
    }
}
