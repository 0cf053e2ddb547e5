/*
 * Builds and shows two kinds of dialog. One has no title and wraps a given layout; it is returned
 * so the caller can find its views. The other is a standard alert whose optional cancel and sure
 * buttons report back through OnResultClickListener. Both are shown before the method returns.
 */
package com.brabevel.bear.Util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

public class LayoutDialogUtil {

    /**
     * Shows a dialog without a title holding the layout; the caller looks up its views.
     */
    public static Dialog createDailog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, because window features cannot
        // change once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.show();
        return dialog;
    }

    public static void showSureDialog(Context context, String title, String msg, boolean showCancel, boolean showSure,
                                      String cancelText, String sureText, OnResultClickListener listener) {
        // The shorter form always makes the dialog cancelable, so back dismisses it without
        // calling the listener.
        showSureDialog(context, true, title, msg, showCancel, showSure, cancelText, sureText, listener);
    }

    /**
     * The sure button answers result(true), the cancel button result(false).
     */
    public static void showSureDialog(Context context, boolean cancelable, String title, String msg, boolean showCancel,
                                      boolean showSure, String cancelText, String sureText, final OnResultClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(cancelable);
        // With both flags false the dialog has no buttons, and no path reaches the listener.
        if (showCancel) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.result(false);
                }
            });
        }
        if (showSure) {
            builder.setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.result(true);
                }
            });
        }
        builder.show();
    }

    public interface OnResultClickListener {
        void result(boolean isSure);
    }
}
