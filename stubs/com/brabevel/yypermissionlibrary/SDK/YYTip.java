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
     * The button answers result(true), the close result(false). The tip is left through these
     * buttons alone; showClose decides whether the close shows.
     */
    public void showMsgTip(Activity activity, String msg, String button, boolean showClose, final YYPerUtils.OnClickResult onClickResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onClickResult.result(true);
                    }
                });
        if (showClose) {
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onClickResult.result(false);
                }
            });
        }
        builder.show();
    }
}
