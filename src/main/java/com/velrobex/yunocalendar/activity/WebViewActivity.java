/*
 * Opens the URL from the "url" extra in a WebView created in code and set as the whole content
 * view. The back key walks the page history before it closes the screen.
 */
package com.velrobex.yunocalendar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a web page (extra "url") inside the app, for devices without a browser; links open in the
 * same view.
 */
public class WebViewActivity extends AppCompatActivity {

    public WebView webView;

    public static void startWithUrl(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // Without a WebViewClient the WebView hands link clicks to another app, so this one is set
        // before any load.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back first goes to the previous page in the WebView. Only on the first page does it
        // close the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
