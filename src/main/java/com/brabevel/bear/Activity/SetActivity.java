/*
 * Runs the settings screen. After inflating and binding, it sets the title bar's back action and
 * shows either the support row or the head row, depending on ADSDK.isCheck. Each tappable row
 * routes through onViewClicked, which switches on the view id. Depending on the row, it shows an
 * ad, opens WebViewActivity with title and url extras, shows the version and asks for an upgrade
 * check, composes a feedback mail, shares a store link, clears the cache, copies an address, or
 * quits. Clearing and quitting act only after the confirm button in LayoutDialogUtil's dialog.
 */
package com.brabevel.bear.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.umeng.umzid.Spy;
import com.brabevel.bear.AD.ADSDK;
import com.brabevel.bear.AD.MyApp;
import com.brabevel.bear.R;
import com.brabevel.bear.Util.LayoutDialogUtil;
import com.brabevel.bear.Util.MyDataCleanManager;
import com.brabevel.bear.wxapi.PhoneUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

public class SetActivity extends BaseActivity {
    /**
     * The fields are package-private and non-final because the generated binder assigns them
     * directly. They are null before bind and again after unbind.
     */
    @Bind(R.id.id_title_set)
    TitleBarView mIdTitleSet;
    @Bind(R.id.id_set_head)
    LinearLayout mIdSetHead;
    @Bind(R.id.id_set_support)
    LinearLayout mIdSetSupport;
    @Bind(R.id.id_set_agreement)
    LinearLayout mIdSetAgreement;
    @Bind(R.id.id_set_privacy)
    LinearLayout mIdSetPrivacy;
    @Bind(R.id.id_set_versions)
    LinearLayout mIdSetVersions;
    @Bind(R.id.id_set_mail)
    LinearLayout mIdSetMail;
    @Bind(R.id.id_set_share)
    LinearLayout mIdSetShare;
    @Bind(R.id.id_set_delete)
    LinearLayout mIdSetDelete;
    @Bind(R.id.id_set_email)
    TextView mIdSetEmail;
    @Bind(R.id.id_set_quit)
    Button mIdSetQuit;
    /**
     * Overwritten on every agreement or privacy tap; nothing reads it after startActivity.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_main);
        // Must follow setContentView, because binding looks up every id in the inflated layout and
        // throws if one is missing.
        ButterKnife.bind(this);
        // inView uses the bound fields, so it has to come after bind.
        inView();
    }

    private void inView() {
        mIdTitleSet.setOnItemClickListener(new TitleBarView.onItemClickListener() {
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
        // The two rows are exclusive: exactly one of support and head is visible. The flag is read
        // only here at creation, so a later change to it does not alter an open screen.
        if (ADSDK.isCheck) {//审核状态不显示打赏
            mIdSetSupport.setVisibility(View.GONE);
            mIdSetHead.setVisibility(View.VISIBLE);
        } else {
            mIdSetSupport.setVisibility(View.VISIBLE);
            mIdSetHead.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.id_set_support, R.id.id_set_agreement, R.id.id_set_privacy,
            R.id.id_set_versions, R.id.id_set_mail, R.id.id_set_share, R.id.id_set_delete, R.id.id_set_email, R.id.id_set_quit})
    public void onViewClicked(View view) {
        // Only the nine ids listed in the annotation reach this switch, and each one has its own
        // case.
        switch (view.getId()) {
            case R.id.id_set_support://打赏支持
                // The callback shows the thank-you toast whatever isShow is, so the toast appears
                // whether or not the ad was displayed.
                ADSDK.getInstance().showAD(SetActivity.this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isShow) {
                        ToastUtil.success("感谢您的支持");
                    }
                });
                break;
            case R.id.id_set_agreement://服务协议
                // WebViewActivity receives the page through the "title" and "url" extras. The
                // agreement page is a bundled asset, while the privacy page loads over the
                // network.
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", "file:///android_asset/server.html");
                startActivity(mIntent);
                break;
            case R.id.id_set_privacy://隐私政策
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", "https://app.example/download/bear/privateb.html");
                startActivity(mIntent);
                break;
            case R.id.id_set_versions://版本检测
                // getAppVersionName posts its own version toast before this one returns. If the
                // package lookup fails, it returns null and this text ends in "null".
                Toast.makeText(this, "当前版本为:" + getAppVersionName(this), Toast.LENGTH_SHORT).show();
                Beta.checkUpgrade();
                break;
            case R.id.id_set_mail://意见与反馈
                sendMail();
                break;
            case R.id.id_set_share://分享给好友
                shareapk();
                break;
            case R.id.id_set_delete: //缓存清除
                LayoutDialogUtil.showSureDialog(SetActivity.this, true, "温馨提示", "您是否要清除所有数据？",
                        true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isChecked) {
                                if (isChecked) {
                                    // Runs only on confirm; refreshData afterwards just logs the
                                    // remaining cache size.
                                    MyDataCleanManager.clearAllCache(SetActivity.this);
                                    refreshData();
                                    ToastUtil.success("清除成功");
                                }
                            }
                        });
                break;
            case R.id.id_set_email://复制邮箱到剪贴板
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData textClip = ClipData.newPlainText("Label", "feedback@mail.example");
                ClipData uriClip = ClipData.newRawUri("Label", Uri.parse("feedback@mail.example"));
                clipboard.setPrimaryClip(textClip);
                clipboard.setPrimaryClip(uriClip);
                ToastUtil.success("复制成功");
                break;
            case R.id.id_set_quit://退出APP
                LayoutDialogUtil.showSureDialog(SetActivity.this, true, "温馨提示", "您是否要退出APP?",
                        true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isChecked) {
                                if (isChecked) {
                                    // Exit is delegated to MyApp, and this activity does not call
                                    // finish itself here.
                                    MyApp.getInstance().exit();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * ACTION_SENDTO with a mailto: URI lets only mail apps handle the intent. The body lists the
     * device brand and model after string-resource labels, and the subject appends
     * Spy.getVersion().
     */
    private void sendMail() {
        try {
            Intent data = new Intent(Intent.ACTION_SENDTO);
            String body = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" +
                    getString(R.string.pdn) + PhoneUtil.getModel() + "\n" +
                    getString(R.string.qsn);
            data.setData(Uri.parse("mailto:feedback@mail.example"));
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + Spy.getVersion());
            data.putExtra(Intent.EXTRA_TEXT, body);
            // startActivity throws when no app handles the intent. The catch turns that, or any
            // failure while building the mail, into a warning toast.
            startActivity(data);
        } catch (Exception e) {
            YYSDK.toast(YYSDK.YToastEnum.warn, getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    /**
     * Static, so it needs only a Context. It reads this package's versionName with flags 0. When
     * the lookup throws, it logs under the VersionInfo tag and returns null.
     */
    public static String getAppVersionName(Context context) {
        String versionName = null;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // Every call shows this toast as a side effect, whoever the caller is.
            Toast.makeText(context, "当前版本:" + versionName, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /* * 分享给好友*/
    private void shareapk() { // 分享应用市场链接
        // The share text is a store page URL with this app's package name appended as the apkName
        // value. createChooser wraps the send intent so the user picks a target each time, with
        // the title from R.string.share_to.
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        share_intent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName="+getPackageName());//添加分享内容
        share_intent.setType("text/plain");//设置分享内容的类型
        share_intent = Intent.createChooser(share_intent, getString(R.string.share_to));
        startActivity(share_intent);
    }

    /**
     * Only logs the cache size and updates no view. getTotalCacheSize may throw; that is caught
     * and printed.
     */
    private void refreshData() {
        try {
            //获取缓存大小
            Log.d("SystemActivity", "数据" + MyDataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
