/*
 * Runs the app's home screen: a grid of arithmetic tool entries, a side drawer with account, VIP
 * and settings entries, and a difficulty picker whose choice is saved through DataUtil. onCreate
 * binds the views, wires the listeners and, in non-debug builds, exits the app when the signature
 * check fails. Each onResume then chooses between the ADSDK.mIsGDT layout and the login layout,
 * refreshes the account state through getUserData and rebuilds the grid. The drawer's account
 * section is drawn by freshView from session, login-type and VIP values read through YYPaySDK, and
 * it is redrawn after logout and around each server check. Grid taps reach openTool, in some cases
 * only after an ad has finished.
 */
package com.brabevel.bear.Activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.bear.AD.ADSDK;
import com.brabevel.bear.AD.MyApp;
import com.brabevel.bear.AD.OnBasicListener;
import com.brabevel.bear.Count.CountAddActivity;
import com.brabevel.bear.Count.CountDivActivity;
import com.brabevel.bear.Count.CountMulActivity;
import com.brabevel.bear.Count.CountProActivity;
import com.brabevel.bear.Count.CountSubActivity;
import com.brabevel.bear.R;
import com.brabevel.bear.Util.ActivityUtil;
import com.brabevel.bear.Util.DataUtil;
import com.brabevel.bear.Util.DebugUtli;
import com.brabevel.bear.Util.LayoutDialogUtil;
import com.brabevel.bear.Util.MathUtils;
import com.brabevel.bear.wxapi.AboutUsActivity;
import com.brabevel.bear.wxapi.DelUserActivity;
import com.brabevel.bear.wxapi.HttpUtilXYPro;
import com.brabevel.bear.wxapi.LoginActivity;
import com.brabevel.bear.wxapi.PayVIPActivity;
import com.brabevel.bear.wxapi.PhoneUtil;
import com.brabevel.bear.wxapi.YYPaySDK;
import com.brabevel.waveviewlibrary.Core.YYWaveView;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.SignEnum;
import com.brabevel.yyviewsdklibrary.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.YYSDK;

/**
 * Home activity; the view fields below stay null until initView runs, so every other setup method
 * depends on being called after it.
 */
public class MainActivity extends BaseActivity {

    GridView mIdGridview;
    YYWaveView mMultiWaveHeader;
    TitleBarView mIdTitleBar;
    DrawerLayout mIdDrawlayout;
    RoundedImageView mImgUserLogo;
    LinearLayout mIdGdtLayout;
    LinearLayout mIdLoginLayout;
    RelativeLayout mIdVipLayout;
    TextView mIdUserName;
    TextView mIdUserId;
    LinearLayout mIdUserIdLayout;
    ImageView mIdUserIdCopy;
    TextView mIdOfftime;
    ImageView mIdVipYes;
    MyNameDetailView mIdBtUpdate;
    MyNameDetailView mIdBtQuetion;
    MyNameDetailView mIdBtShare;
    MyNameDetailView mIdServer;
    MyNameDetailView mIdPrivate;
    MyNameDetailView mBtShareList;
    MyNameDetailView mBtShareSdk;
    MyNameDetailView mIdAboutUs;
    MyNameDetailView mIdDelUser;
    MyNameDetailView mIdLoginOut;
    TextView mIdBtExit;
    TextView mTvDifficulty;
    /**
     * Filled by showMyAction from ToolTypeEnum.values() and read by MyAdapter; it must be assigned
     * before the adapter is attached, because getCount dereferences it.
     */
    private ToolTypeEnum[] mPhotoEnums;
    /**
     * Shared by the service-agreement and privacy entries, so each click overwrites the Intent
     * built by the previous one.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // initView has to run first: initSetting, init and initDifficulty all call methods on the
        // bound view fields and would throw a NullPointerException if the fields were still null.
        initView();
        initSetting();
        init();
        initDifficulty();

        //第一次保存数据
        initFirstData();

        // In any build that DebugUtli does not report as a debug version, a failed isRightSign
        // check closes the whole app through MyApp.exit before the user can act.
        if (!DebugUtli.isDebugVersion(MyApp.getContext())) {
            if (!YYSDK.getInstance().isRightSign(SignEnum.hao)) {
                MyApp.getInstance().exit();
            }
        }

        // Only debug builds get this hidden long-press shortcut on the avatar, which opens
        // yybearcountYYUserActivity001; returning true consumes the event so no normal click
        // follows.
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            mImgUserLogo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ActivityUtil.skipActivity(MainActivity.this, yybearcountYYUserActivity001.class);
                    return true;
                }
            });
        }
    }

    private void init() {
        // The title bar's back slot opens the side drawer from the start edge, and its menu slot
        // opens the history screen; a tap on the title does nothing.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                mIdDrawlayout.openDrawer(Gravity.START);
            }

            @Override
            public void onMenuClick(View v) {
                ActivityUtil.skipActivity(MainActivity.this, HistoryActivity.class);
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    /**
     * 初始化难度选择功能
     */
    private void initDifficulty() {
        // Shows the saved level before any click, so the label is correct as soon as the screen
        // opens.
        updateDifficultyText();
        
        mTvDifficulty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDifficultyDialog();
            }
        });
    }

    /**
     * 更新难度显示文本
     */
    private void updateDifficultyText() {
        // The stored level is 1-based and is turned into a display name by DataUtil, which keeps
        // the label in the same form as the toast shown after a change.
        int level = DataUtil.getDifficultyLevel(MyApp.getContext());
        String levelName = DataUtil.getDifficultyName(level);
        mTvDifficulty.setText("难度：" + levelName);
    }

    /**
     * 显示难度选择对话框
     */
    private void showDifficultyDialog() {
        // The six entries are listed in level order, so an entry's list index is always the stored
        // level minus one.
        String[] levels = {
            "1. 入门级（10以内）",
            "2. 初级（20以内）",
            "3. 中级（50以内）",
            "4. 高级（100以内）",
            "5. 专家级（500以内）",
            "6. 大师级（1000以内）"
        };

        // The one-element array lets the anonymous listeners below change the selection, since
        // Java lets them capture only final locals; the 1-based saved level is shifted to a
        // 0-based list index, e.g. saved level 3 checks index 2, "3. 中级". This assumes the saved
        // level is between 1 and 6.
        final int[] selectedLevel = {DataUtil.getDifficultyLevel(MyApp.getContext()) - 1};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择算术难度");
        builder.setSingleChoiceItems(levels, selectedLevel[0], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping an entry only records the index; nothing is saved until the positive
                // button is pressed, so cancelling keeps the old level.
                selectedLevel[0] = which;
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Converts back to the 1-based level, e.g. choosing "5. 专家级" gives which = 4 and
                // saves level 5; the label is then refreshed and the toast is built from the same
                // saved value.
                int level = selectedLevel[0] + 1;
                DataUtil.setDifficultyLevel(MyApp.getContext(), level);
                updateDifficultyText();
                ToastUtil.success("已设置为：" + DataUtil.getDifficultyName(level));
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void initSetting() {
        mIdVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pay screen opens only when checkLogin returns false; when it returns true,
                // the click stops here.
                if (YYPaySDK.getInstance().checkLogin(MainActivity.this)) {
                    return;
                }
                ActivityUtil.skipActivity(MainActivity.this, PayVIPActivity.class);
            }
        });

        mIdLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the return value of checkLogin is ignored; the call is made only for its
                // own effect.
                YYPaySDK.getInstance().checkLogin(MainActivity.this);
            }
        });

        // The version label is set once at creation, and the update entry's click handler further
        // down only shows a toast.
        mIdBtUpdate.setDetail("当前版本" + PhoneUtil.getVersion());
        mIdBtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApp.getInstance().exit();
            }
        });

        mIdUserIdCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the same identifier that freshView shows in mIdUserId, which is
                // PhoneUtil.getIMEI.
                setCopyText(MyApp.getContext(), PhoneUtil.getIMEI(MyApp.getContext()));
                ToastUtil.success("ID复制成功！");
            }
        });

        mIdDelUser.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ActivityUtil.skipActivity(MainActivity.this, DelUserActivity.class);
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });

        mIdAboutUs.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ActivityUtil.skipActivity(MainActivity.this, AboutUsActivity.class);
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });

        mIdLoginOut.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // Logout runs only when the confirm button is pressed; freshView is called right
                // after, so the drawer shows the logged-out state at once instead of waiting for
                // the next onResume.
                LayoutDialogUtil.showSureDialog(MainActivity.this, "温馨提示", "您是否要退出登录么？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        if (isSure) {
                            YYPaySDK.getInstance().loginOut();
                            freshView();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });

        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // The service agreement and the privacy policy both open in WebViewActivity, which
                // receives a "title" and a "url" extra; the URL is ADSDK.HOST plus a fixed page
                // path.
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });

        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });

        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ToastUtil.success("已经是最新版本！");
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });

        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                sendMail();
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });

        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ShareApk();
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });

        mBtShareList.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                YYSDK.getInstance().jumpShareList(MainActivity.this);
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });

        mBtShareSdk.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                YYSDK.getInstance().jumpShareSDK(MainActivity.this);
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });

    }

    private void getUserData() {
        // The server check runs only when a network is available and a session ID is stored; in
        // every other case the drawer is drawn from the values already held locally.
        if (isNetworkConnected(MyApp.getContext())) {
            if (!TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {
                //进行校验
                findUserBean();
            } else {
                freshView();
            }
        } else {
            freshView();
        }
    }

    /**
     * Returns false for a null context or when there is no active network, otherwise it returns
     * whether the active network reports itself available.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * freshView runs once before the request, so the cached account state appears at once, and
     * again in the result callback whether or not the request succeeded, so any updated values are
     * shown.
     */
    void findUserBean() {
        freshView();
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean success, String tip) {
                freshView();
            }
        }, new HttpUtilXYPro.OnOffLine() {
            @Override
            public void result(boolean isDown) {
                // When the offline callback reports the session as gone, the drawer is redrawn and
                // the user must choose: confirm opens the login screen and cancel exits the app.
                if (isDown) {
                    freshView();
                    YYPaySDK.getInstance().showSureDialog(MainActivity.this, true, "温馨提示", "您的登录信息已过期，请重新登录！", true, true, "退出系统", "重新登录", new YYPaySDK.OnResultClickListener() {
                        @Override
                        public void result(boolean isSure) {
                            if (isSure) {
                                Intent mIntent = new Intent(MyApp.getContext(), LoginActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK is needed because the login screen is
                                // started from the application context rather than from this
                                // activity.
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(mIntent);
                            } else {
                                //退出系统
                                MyApp.getInstance().exit();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The drawer shows one of three states: no session (a generic login prompt with logout and
     * delete hidden), a VIP session, or an ordinary session. The login type only picks the name
     * and avatar source. Any exception is caught and printed, so a failure partway through leaves
     * the views updated only up to that step.
     */
    private void freshView() {
        try {
            // An empty or missing session ID counts as logged out; this is the same test
            // getUserData uses to decide whether to call the server.
            if (!TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {
                //ID展示
                mIdUserIdLayout.setVisibility(View.VISIBLE);
                mIdUserId.setText(PhoneUtil.getIMEI(MyApp.getContext()));
                if (YYPaySDK.getLoginByWx(MyApp.getContext())) {
                    //微信登录
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    mIdUserName.setText(YYPaySDK.getWxNickName(MyApp.getContext()));
                    Glide.with(MainActivity.this).load(YYPaySDK.getWxImg(MyApp.getContext())).into(mImgUserLogo);
                } else {
                    //非微信登录
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    // Sessions that are not WeChat logins show the device brand and model,
                    // separated by a carriage return, in place of a nickname, together with the
                    // bundled app icon.
                    mIdUserName.setText(PhoneUtil.getBrand() + "\r" + PhoneUtil.getModel());
                    Glide.with(MainActivity.this).load(R.drawable.icon).into(mImgUserLogo);
                }

                if (YYPaySDK.getVip(MyApp.getContext())) {
                    //是VIP用户
                    mIdOfftime.setVisibility(View.VISIBLE);
                    // The final visibility of the expiry text for VIP users depends only on
                    // ADSDK.mIsGDT: it is hidden when the flag is true and shown otherwise.
                    if (ADSDK.mIsGDT) {
                        mIdOfftime.setVisibility(View.GONE);
                    } else {
                        mIdOfftime.setVisibility(View.VISIBLE);
                    }
                    String offTime = YYPaySDK.getOffTime(MyApp.getContext());
                    //21开头的都是永久会员
                    if (offTime.startsWith("21")) {
                        mIdOfftime.setText("到期时间：" + "永久会员");
                    } else {
                        mIdOfftime.setText("到期时间：" + offTime);
                    }
                    // For VIP users the VIP badge appears and the purchase entry is hidden; the
                    // else branch does the reverse.
                    mIdVipYes.setVisibility(View.VISIBLE);
                    mIdVipLayout.setVisibility(View.GONE);

                } else {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    mIdOfftime.setText("普通用户");
                    mIdVipYes.setVisibility(View.GONE);
                    mIdVipLayout.setVisibility(View.VISIBLE);
                }
            } else {
                mIdUserIdLayout.setVisibility(View.GONE);
                mIdOfftime.setVisibility(View.VISIBLE);
                mIdUserName.setText("登录账号");
                Glide.with(MainActivity.this).load(R.drawable.http_login_bg).into(mImgUserLogo);
                mIdOfftime.setText("登录账号，畅享专属权益");
                mIdVipYes.setVisibility(View.GONE);
                // When logged out, both the VIP badge and the purchase entry are hidden, so the
                // login row is the only account action left in the drawer.
                mIdVipLayout.setVisibility(View.GONE);
                mIdLoginOut.setVisibility(View.GONE);
                mIdDelUser.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开应用详情
     */
    public void openByMarket(Context context, String packName) {
        try {
            // The market: scheme passes the package name to whichever store app handles it; if
            // none is installed, startActivity throws and the exception is only printed.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packName));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //分享应用
    private void ShareApk() {
        // Shares plain text holding a store page address built from this app's package name, so
        // the text follows the installed package.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName());
        shareIntent.setType("text/plain");
        //设置分享列表的标题，并且每次都显示分享列表
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    //复制到剪贴板
    public void setCopyText(Context mContext, String text) {
        try {
            // ClipboardManager 为剪贴板的系统服务
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将需要复制的String常亮，存放到 ClipData 中，并设置Label为 “Label”
            ClipData mClipData = ClipData.newPlainText("Label", text);
            // 将 ClipData 放到剪贴板
            cmb.setPrimaryClip(mClipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 第一次保存数据
     */
    private void initFirstData() {
        // The flag is cleared on the first launch only, so every later read of getFisrtData
        // returns false.
        if (DataUtil.getFisrtData(MyApp.getContext())) {
            //第一次使用
            DataUtil.setFisrtData(MyApp.getContext(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // This runs on every return to the foreground, so account and VIP changes made on the
        // login or pay screens show up here. In mIsGDT mode the account rows are hidden and no
        // user data is fetched; in the other mode the rows are shown and getUserData redraws them.
        if (ADSDK.mIsGDT) {
            mIdGdtLayout.setVisibility(View.VISIBLE);
            mIdLoginLayout.setVisibility(View.GONE);
            mIdLoginOut.setVisibility(View.GONE);
            mIdDelUser.setVisibility(View.GONE);
        } else {
            mIdGdtLayout.setVisibility(View.GONE);
            mIdLoginLayout.setVisibility(View.VISIBLE);
            mIdLoginOut.setVisibility(View.VISIBLE);
            mIdDelUser.setVisibility(View.VISIBLE);
            getUserData();
        }
        // The grid is rebuilt on every resume, which also re-reads ToolTypeEnum.values() into
        // mPhotoEnums.
        showMyAction();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void sendMail() {
        try {
            // ACTION_SENDTO with a mailto: URI limits the handlers to mail apps; if none is
            // installed, startActivity throws ActivityNotFoundException and the catch shows the
            // warning toast instead.
            Intent intent = new Intent(Intent.ACTION_SENDTO);

            // The body holds the device brand, model, Android version and the PhoneUtil.getIMEI
            // identifier, each introduced by a string resource or a fixed label, so feedback
            // arrives with device details.
            String body =
                    getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" +
                            getString(R.string.pdn) + PhoneUtil.getModel() +
                            "\n【手机版本】: Android" + PhoneUtil.getSystemVersion() +
                            "\n【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n" +
                            getString(R.string.qsn);

            intent.setData(Uri.parse("mailto:" + "feedback@mail.example"));
            // The subject is a string resource followed by the app version, the same value shown
            // on the update entry.
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + PhoneUtil.getVersion());
            intent.putExtra(Intent.EXTRA_TEXT, body);
            startActivity(intent);
        } catch (Exception e) {
            YYSDK.toast(YYSDK.YToastEnum.warn, getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    //显示功能菜单
    private void showMyAction() {
        // values() returns the constants in declaration order, so that order decides the order of
        // the grid cells.
        mPhotoEnums = ToolTypeEnum.values();
        //适配器
        mIdGridview.setAdapter(new MyAdapter());
    }

    private void initView() {
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        mMultiWaveHeader = (YYWaveView) findViewById(R.id.multiWaveHeader);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdDrawlayout = (DrawerLayout) findViewById(R.id.id_drawlayout);
        mImgUserLogo = (RoundedImageView) findViewById(R.id.img_user_logo);
        mIdGdtLayout = (LinearLayout) findViewById(R.id.id_gdt_layout);
        mIdLoginLayout = (LinearLayout) findViewById(R.id.id_login_layout);
        mIdVipLayout = (RelativeLayout) findViewById(R.id.id_vip_layout);
        mIdUserName = (TextView) findViewById(R.id.id_user_name);
        mIdUserId = (TextView) findViewById(R.id.id_user_id);
        mIdUserIdLayout = (LinearLayout) findViewById(R.id.id_user_id_layout);
        mIdUserIdCopy = (ImageView) findViewById(R.id.id_user_id_copy);
        mIdOfftime = (TextView) findViewById(R.id.id_offtime);
        mIdVipYes = (ImageView) findViewById(R.id.id_vip_yes);
        mIdBtUpdate = (MyNameDetailView) findViewById(R.id.id_bt_update);
        mIdBtQuetion = (MyNameDetailView) findViewById(R.id.id_bt_quetion);
        mIdBtShare = (MyNameDetailView) findViewById(R.id.id_bt_share);
        mIdServer = (MyNameDetailView) findViewById(R.id.id_server);
        mIdPrivate = (MyNameDetailView) findViewById(R.id.id_private);
        mIdAboutUs = (MyNameDetailView) findViewById(R.id.id_about_us);
        mIdDelUser = (MyNameDetailView) findViewById(R.id.id_del_user);
        mIdLoginOut = (MyNameDetailView) findViewById(R.id.id_login_out);
        mBtShareList = (MyNameDetailView) findViewById(R.id.bt_share_list);
        mBtShareSdk = (MyNameDetailView) findViewById(R.id.bt_share_sdk);
        mIdBtExit = (TextView) findViewById(R.id.id_bt_exit);
        mTvDifficulty = (TextView) findViewById(R.id.tv_difficulty);
    }

    /**
     * Grid adapter with one cell for each ToolTypeEnum constant; getItem and getItemId return
     * placeholder values, because each cell's click handler uses its constant directly.
     */
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mPhotoEnums.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new item view is inflated on every call and convertView is not reused, so each
            // cell gets its own click listener bound to the constant at its position.
            View itemView = View.inflate(MainActivity.this, R.layout.item_menu, null);
            RoundedImageView mIdImg = itemView.findViewById(R.id.id_img);
            TextView mIdName = itemView.findViewById(R.id.id_name);
            final ToolTypeEnum toolTypeEnum = mPhotoEnums[position];
            mIdName.setText(toolTypeEnum.getName());
            Glide.with(MainActivity.this).load(toolTypeEnum.getImg()).into(mIdImg);
            //添加点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In mIsGDT mode the tool opens directly. Otherwise MathUtils.randomNum(1, 5)
                    // is drawn and only a result of 2 shows an ad first; the tool then opens in
                    // the ad's finish callback whatever isFinish says, so the ad never blocks the
                    // tool.
                    if (ADSDK.mIsGDT) {
                        openTool(toolTypeEnum);
                    } else {
                        int randomNum = MathUtils.randomNum(1, 5);
                        if (randomNum == 2) {
                            ADSDK.getInstance().showAD(MainActivity.this, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean isFinish) {
                                    openTool(toolTypeEnum);
                                }
                            });
                        } else {
                            openTool(toolTypeEnum);
                        }
                    }
                }
            });
            return itemView;
        }
    }

    private void openTool(ToolTypeEnum toolTypeEnum) {
        // Each constant maps to one screen; Error opens the same history screen as the title bar's
        // menu slot, and a constant without a case opens nothing.
        switch (toolTypeEnum) {
            case Add:
                ActivityUtil.skipActivity(MainActivity.this, CountAddActivity.class);
                break;
            case Sub:
                ActivityUtil.skipActivity(MainActivity.this, CountSubActivity.class);
                break;
            case Mul:
                ActivityUtil.skipActivity(MainActivity.this, CountMulActivity.class);
                break;
            case Div:
                ActivityUtil.skipActivity(MainActivity.this, CountDivActivity.class);
                break;
            case Pro:
                ActivityUtil.skipActivity(MainActivity.this, CountProActivity.class);
                break;
            case Print:
                ActivityUtil.skipActivity(MainActivity.this, PrintSelectActivity.class);
                break;
            case Error:
                ActivityUtil.skipActivity(MainActivity.this, HistoryActivity.class);
                break;
            case Gold:
                ActivityUtil.skipActivity(MainActivity.this, GoldActivity.class);
                break;
        }
    }
}
