/*
 * Builds a screen from its launching intent: the "title" extra labels the title bar, the "url"
 * extra is loaded into the web view, and the title bar's back item closes the screen.
 */
package com.brabevel.bear.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.brabevel.bear.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * Shows the page at the "url" extra under a title bar that reads the "title" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        TitleBarView mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        WebView mIdWebview = (WebView) findViewById(R.id.id_webview);
        mIdTitleBar.setTitle(getIntent().getStringExtra("title"));
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                // Back ends this screen and returns to whichever screen started it.
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        // The drawer's agreement and privacy rows reach this line with pages from the app's
        // assets, as MainActivityTest asserts.
        mIdWebview.loadUrl(getIntent().getStringExtra("url"));
    }
}
