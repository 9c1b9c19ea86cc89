/*
 * Everything happens in onCreate: it styles the status bar, shows an optional title, wires a back
 * control that finishes the activity, and loads the url extra into a WebView with JavaScript
 * turned on.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;

/**
 * One news article (extra "url") in a WebView, under the category title (extra "title").
 */
public class NewsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        String title = getIntent().getStringExtra("title");
        // Without a title extra, the text from the layout stays.
        if (title != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView, not in another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // With no url extra the WebView stays blank, and nothing else reports the missing extra.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
