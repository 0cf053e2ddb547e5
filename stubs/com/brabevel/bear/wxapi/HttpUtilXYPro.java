// Stand-in for the maker's account server, which cannot be had here: it answers from the account
// stored on this device, whose session never expires.
package com.brabevel.bear.wxapi;

import com.brabevel.bear.AD.MyApp;
import com.brabevel.bear.AD.OnBasicListener;

public class HttpUtilXYPro {
    private static final HttpUtilXYPro sInstance = new HttpUtilXYPro();

    public static HttpUtilXYPro getInstance() {
        return sInstance;
    }

    public void findUserBean(OnBasicListener listener, OnOffLine onOffLine) {
        listener.result(true, YYPaySDK.getSessionID(MyApp.getContext()));
        onOffLine.result(false);
    }

    public interface OnOffLine {
        void result(boolean isDown);
    }
}
