// Stand-in for the ad SDK, which cannot be had here: it shows no ad and answers at once.
package com.brabevel.bear.AD;

import android.app.Activity;

public class ADSDK {
    /**
     * Where the agreement pages are served: the app's own asset pages on this machine.
     */
    public static final String HOST = "file:///android_asset";
    public static boolean mIsGDT = false;
    public static boolean isCheck = false;
    private static final ADSDK sInstance = new ADSDK();

    public static ADSDK getInstance() {
        return sInstance;
    }

    public void showAD(Activity activity, boolean isSplash, OnADFinishListener listener) {
        listener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean isSuccess);
    }
}
