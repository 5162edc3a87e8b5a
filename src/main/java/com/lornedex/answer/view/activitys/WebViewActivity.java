package com.lornedex.answer.view.activitys;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lornedex.answer.R;

/**
 * Shows the web page whose address arrives in the "url" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = findViewById(R.id.web_view);
        // Links on the page open in this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The "url" extra is loaded as given; the About screen sends its agreement and privacy
        // addresses here.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
