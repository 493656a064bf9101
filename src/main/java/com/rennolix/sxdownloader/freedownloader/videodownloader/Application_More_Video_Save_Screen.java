package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Browser screen: the site grid, and a web view for the tapped site or the page in the "URL" extra.
 */
public class Application_More_Video_Save_Screen extends androidx.appcompat.app.AppCompatActivity implements AppConstants {

    GridView siteGrid;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.application_more_video_save_screen);
        siteGrid = findViewById(R.id.site_grid);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        siteGrid.setAdapter(new HomePageThumbAdapter(this));
        siteGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openPage(CONSTANT_HomePageURI[position]);
            }
        });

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
}
