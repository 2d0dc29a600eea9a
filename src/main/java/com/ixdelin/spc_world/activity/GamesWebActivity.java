/*
 * Loads the page whose address arrives in the "games" extra into a WebView with JavaScript turned
 * on. Installing a plain WebViewClient keeps link navigation inside this view rather than passing
 * it to an outside browser.
 */
package com.ixdelin.spc_world.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdelin.spc_world.R;

public class GamesWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games_web);

        String url = getIntent().getStringExtra("games");
                WebView webView = (WebView) findViewById(R.id.games_webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }



}
