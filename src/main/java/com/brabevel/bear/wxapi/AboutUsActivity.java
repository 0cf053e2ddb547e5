/*
 * Shows the app's versionName under a title bar whose back item closes the screen; the version
 * text comes from PhoneUtil, which reads the package info.
 */
package com.brabevel.bear.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brabevel.bear.Activity.BaseActivity;
import com.brabevel.bear.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * The app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        TitleBarView mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        TextView mIdVersion = (TextView) findViewById(R.id.id_version);
        // PhoneUtil.getVersion returns "" when the package info cannot be read, which leaves only
        // the label.
        mIdVersion.setText("当前版本" + PhoneUtil.getVersion());
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }
}
