package com.brabevel.bear.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import com.brabevel.bear.Util.DataUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. It keeps every open activity so that exit() can close them all, and starts
 * the SDKs only once the user has agreed to the terms (startInit), in this process or an earlier
 * one.
 */
public class MyApp extends Application {
    private static MyApp sInstance;
    private final List<Activity> mActivityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivityList.remove(activity);
            }
        });
        if (!DataUtil.getFisrtTip(this)) {
            startInit();
        }
    }

    public static MyApp getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    /**
     * Runs only after the user has agreed to the service agreement and privacy policy.
     */
    public void startInit() {
        YYSDK.getInstance().init(this);
    }

    /**
     * Finishes every open activity, then ends the app's process.
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
