// Stand-in for the maker's sign-in and billing SDK. The account lives on this device only, and
// billing always answers unpaid: nothing here makes a user VIP.
package com.brabevel.bear.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brabevel.bear.AD.MyApp;
import com.brabevel.bear.Util.LayoutDialogUtil;

public class YYPaySDK {
    private static final YYPaySDK sInstance = new YYPaySDK();

    public static YYPaySDK getInstance() {
        return sInstance;
    }

    static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE);
    }

    /**
     * With no session it opens LoginActivity and answers true.
     */
    public boolean checkLogin(Activity activity) {
        if (TextUtils.isEmpty(getSessionID(activity))) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return true;
        }
        return false;
    }

    public void loginOut() {
        getSp(MyApp.getContext()).edit().clear().apply();
    }

    public static String getSessionID(Context context) {
        return getSp(context).getString("sessionID", "");
    }

    public static boolean getLoginByWx(Context context) {
        return getSp(context).getBoolean("loginByWx", false);
    }

    public static String getWxNickName(Context context) {
        return getSp(context).getString("wxNickName", "");
    }

    public static String getWxImg(Context context) {
        return getSp(context).getString("wxImg", "");
    }

    public static boolean getVip(Context context) {
        return getSp(context).getBoolean("vip", false);
    }

    public static String getOffTime(Context context) {
        return getSp(context).getString("offTime", "");
    }

    /**
     * Shows msg with a button that opens PayVIPActivity.
     */
    public static void checkVIP(final Activity activity, String msg) {
        LayoutDialogUtil.showSureDialog(activity, null, msg, true, true, "取消", "开通会员",
                new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        if (isSure) {
                            activity.startActivity(new Intent(activity, PayVIPActivity.class));
                        }
                    }
                });
    }

    public void showSureDialog(Activity activity, boolean cancelable, String title, String msg, boolean showCancel,
                               boolean showSure, String cancelText, String sureText, final OnResultClickListener listener) {
        LayoutDialogUtil.showSureDialog(activity, cancelable, title, msg, showCancel, showSure, cancelText, sureText,
                new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        listener.result(isSure);
                    }
                });
    }

    public interface OnResultClickListener {
        void result(boolean isSure);
    }
}
