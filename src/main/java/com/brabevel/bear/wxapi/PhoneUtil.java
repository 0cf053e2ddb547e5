package com.brabevel.bear.wxapi;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.brabevel.bear.AD.MyApp;

/**
 * The app's version and the phone's details, as the feedback mail and the drawer show them.
 */
public class PhoneUtil {

    /**
     * The app's versionName, or "" when the package cannot be read.
     */
    public static String getVersion() {
        try {
            Context context = MyApp.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The identifier of this device that apps may read (ANDROID_ID).
     */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
