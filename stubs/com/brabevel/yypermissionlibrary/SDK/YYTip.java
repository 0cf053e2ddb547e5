// Stand-in for the maker's permission SDK: a message tip with one button and a close.
package com.brabevel.yypermissionlibrary.SDK;

import android.app.Activity;

import com.brabevel.bear.Util.LayoutDialogUtil;

public class YYTip {
    private static final YYTip sInstance = new YYTip();

    public static YYTip getInstance() {
        return sInstance;
    }

    /**
     * The button answers result(true), the close result(false). The tip is left through these
     * buttons alone; showClose decides whether the close shows.
     */
    public void showMsgTip(Activity activity, String msg, String button, boolean showClose, final YYPerUtils.OnClickResult onClickResult) {
        LayoutDialogUtil.showSureDialog(activity, false, null, msg, showClose, true, "关闭", button,
                new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        onClickResult.result(isSure);
                    }
                });
    }
}
