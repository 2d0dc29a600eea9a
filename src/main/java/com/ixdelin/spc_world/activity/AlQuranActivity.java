/*
 * Shows any web page the caller names. ACTION_TITLE goes into the toolbar, and ACTION_URL is
 * loaded into a WebView with JavaScript and DOM storage enabled. The back button first walks back
 * through the WebView's history, while the up arrow closes the screen at once.
 */
package com.ixdelin.spc_world.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixdelin.spc_world.R;

/**
 * A titled web page: the toolbar shows ACTION_TITLE and the WebView loads ACTION_URL (Al-Quran,
 * the stock exchange, the business directory).
 */
public class AlQuranActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_al_quran);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // Both extras may be null. A null title leaves the toolbar blank, and a null URL is
        // guarded below.
        String title = getIntent().getStringExtra("ACTION_TITLE");
        String url = getIntent().getStringExtra("ACTION_URL");

        Toolbar toolbar = findViewById(R.id.toolbar_al_quran);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        final ProgressBar progressBar = findViewById(R.id.web_progress);
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled for pages that rely on scripts or local storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // links open inside this page, with a progress bar while loading
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // Without a URL nothing is loaded and the WebView stays empty.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Back steps through pages visited inside the WebView and only leaves the screen once there is
     * no history left.
     */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Unlike back, the up arrow finishes straight away, skipping any WebView history.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
