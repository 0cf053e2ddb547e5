/*
 * Startup screen that shows a one-time consent dialog, then hands off to the splash ad and the
 * main screen. hint reads a stored first-launch flag through DataUtil. When the flag is set, a
 * non-cancelable dialog offers the two agreement pages, a cancel that closes the activity, and a
 * confirm that needs the checkbox. When the flag is clear, app init and the splash ad start at
 * once. The ad callback leads to jumMain, which opens AppMainActivity and finishes this activity.
 */
package com.brabevel.bear.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.brabevel.bear.AD.ADSDK;
import com.brabevel.bear.AD.MyApp;
import com.brabevel.bear.R;
import com.brabevel.bear.Util.DataUtil;
import com.brabevel.bear.Util.LayoutDialogUtil;

public class FirstActivity extends AppCompatActivity {
    private static final String TAG = "FirstActivity";
    /**
     * Shared by both link listeners and replaced on each tap; it only carries the WebViewActivity
     * request being started.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why the no-title and
        // full-screen settings come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        hint();
    }

    /**
     * Kept as a field so hint can dismiss a dialog that is still showing before it builds a new
     * one, and so the button listeners can close it.
     */
    private Dialog mDialog;

    private void hint() {
        boolean isFisrtLogin = DataUtil.getFisrtTip(this);
        if (isFisrtLogin) {
            if (mDialog != null && mDialog.isShowing()){
                mDialog.dismiss();
            }
            mDialog = LayoutDialogUtil.createDailog(this, R.layout.dialog_xy_agreement);
            // With cancel disabled, back presses and outside taps cannot close the dialog, so the
            // user must leave through the cancel or confirm button.
            mDialog.setCancelable(false);
            TextView mIdContent = mDialog.findViewById(R.id.id_content);
            CheckBox mIdCheckbox = mDialog.findViewById(R.id.id_checkbox);
            TextView mTvServer = mDialog.findViewById(R.id.tv_server);
            TextView mTvPrivate = mDialog.findViewById(R.id.tv_private);
            TextView mTvCancel = mDialog.findViewById(R.id.tv_cancel);
            TextView mTvSure = mDialog.findViewById(R.id.tv_sure);

            mIdContent.setText("感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。");

            mTvServer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Title and url travel as extras; the service terms are a page from the app's
                    // assets, while the privacy policy below is loaded from a remote address.
                    mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《服务协议》");
                    mIntent.putExtra("url", "file:///android_asset/server.html");
                    startActivity(mIntent);
                }
            });

            mTvPrivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《隐私政策》");
                    mIntent.putExtra("url", "https://docs.example/download/privacy.html");
                    startActivity(mIntent);
                }
            });
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining leaves the first-launch flag set, so the dialog is shown again on
                    // the next start.
                    mDialog.dismiss();
                    finish();
                }
            });
            mTvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An unchecked box stops here with a hint toast; the dialog stays open and
                    // nothing is stored.
                    if (!mIdCheckbox.isChecked()){
                        Toast.makeText(FirstActivity.this, "请先勾选阅读用户协和隐私政策", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The flag is cleared first. Both branches then call init before
                    // showSplashAd(), so the ad is never requested before init.
                    DataUtil.setFisrtTip(FirstActivity.this, false);
                    MyApp.getInstance().startInit();
                    mDialog.dismiss();
                    showSplashAd();

                }
            });
        } else {
            MyApp.getInstance().startInit();
            showSplashAd();
        }
    }

    private void showSplashAd() {

        /****打开启动页广告****/
        ADSDK.getInstance().showAD(FirstActivity.this, true, new ADSDK.OnADFinishListener() {

            @Override
            public void result(boolean success) {
                // The success flag is ignored, so a shown ad and a failed one both lead to the
                // main screen.
                jumMain();
            }
        });
    }

    private void jumMain() {
        Intent intent = new Intent(this, AppMainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so backing out of the main screen does
        // not return here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true for the back and home codes consumes them, so the default handler never
        // finishes this activity on back; every other key falls through to super.
        switch (keyCode) {
            // 点击返回键
            case KeyEvent.KEYCODE_BACK:
                return true;// 禁止返回键
            // 点击HOME键
            case KeyEvent.KEYCODE_HOME:
                return true;// 禁止HOME键
        }
        return super.onKeyDown(keyCode, event);
    }
}
