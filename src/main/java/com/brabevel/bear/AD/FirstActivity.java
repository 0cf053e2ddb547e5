/*
 * Shows a full-screen splash screen and routes the user on to MainActivity. The flag read from
 * DataUtil decides the path. While it is set, a non-cancelable agreement dialog must be accepted,
 * with its checkbox ticked, before anything else runs. Once it is cleared, the activity goes
 * straight on. In both paths MyApp's startInit runs before showSplashAd. The ad callback then
 * opens MainActivity and finishes this activity.
 */
package com.brabevel.bear.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.brabevel.bear.Activity.MainActivity;
import com.brabevel.bear.Activity.WebViewActivity;
import com.brabevel.bear.R;
import com.brabevel.bear.Util.DataUtil;
import com.brabevel.bear.Util.LayoutDialogUtil;

public class FirstActivity extends Activity {
    private static final String TAG = "SplashActivity00";
    /**
     * Kept so that a dialog already on screen is dismissed before a new one replaces this
     * reference.
     */
    private Dialog mDialog;
    /**
     * Shared by both link listeners; each click builds a new intent for WebViewActivity with a
     * title and a URL under ADSDK.HOST.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        showTip();
    }

    private void showTip() {
        // True means the agreement has not yet been accepted, so the dialog must be shown.
        boolean fisrtTip = DataUtil.getFisrtTip(this);
        if (fisrtTip) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = LayoutDialogUtil.createDailog(this, R.layout.dialog_xy_agreement);
            // Without this, Back or an outside tap could close the dialog with no choice made,
            // leaving the splash screen stuck with nothing to do.
            mDialog.setCancelable(false);
            TextView tvContent = (TextView) mDialog.findViewById(R.id.id_content);
            TextView tvServer = (TextView) mDialog.findViewById(R.id.tv_server);
            TextView tvPrivate = (TextView) mDialog.findViewById(R.id.tv_private);
            TextView tvCancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
            TextView tvSure = (TextView) mDialog.findViewById(R.id.tv_sure);
            CheckBox checkBox = (CheckBox) mDialog.findViewById(R.id.id_checkbox);
            tvContent.setText("感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。");
            tvServer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《服务协议》");
                    mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                    startActivity(mIntent);
                }
            });
            tvPrivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《隐私政策》");
                    mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                    startActivity(mIntent);
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining skips startInit and the ad, and leaves the flag set, so the dialog
                    // appears again on the next launch.
                    mDialog.dismiss();
                    finish();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing without ticking the box only shows a toast and keeps the dialog
                    // open.
                    if (!checkBox.isChecked()) {
                        Toast.makeText(FirstActivity.this, "请先勾选同意按钮才可继续！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The flag is cleared before init, so later launches take the else branch and
                    // skip the dialog.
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
        // The isSuccess value is ignored, so MainActivity opens whether or not the ad showed.
        ADSDK.getInstance().showAD(this, true, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean isSuccess) {
                jumMain();
            }
        });
    }

    private void jumMain() {
        startActivity(new Intent(FirstActivity.this, MainActivity.class));
        // Finishing removes the splash screen from the back stack, so Back from MainActivity does
        // not return here.
        finish();
    }

    /**
     * 不允许点击返回和HOME键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so Back cannot close the splash screen while the dialog
        // or the ad is pending.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
