// Stand-in for the maker's permission SDK: a message tip with one button and a close.
package com.brabevel.yypermissionlibrary.SDK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class YYTip {
    private static final YYTip sInstance = new YYTip();

    public static YYTip getInstance() {
        return sInstance;
    }

    /**
     * The button answers result(true), the close result(false).
     */
    public void showMsgTip(Activity activity, String msg, String button, boolean cancelable, final YYPerUtils.OnClickResult onClickResult) {
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onClickResult.result(true);
                    }
                })
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onClickResult.result(false);
                    }
                })
                .show();
    }
}
