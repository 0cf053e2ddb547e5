// Stand-in for the maker's view SDK: toasts, the signature check and the two lists of third
// parties, written for this build.
package com.brabevel.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class YYSDK {
    private static final YYSDK sInstance = new YYSDK();
    private static Context sContext;

    public enum YToastEnum {
        success, err, warn
    }

    public static YYSDK getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void toast(YToastEnum type, String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The maker's signature check. No signature of the maker's exists here, so it always fails.
     */
    public boolean isRightSign(SignEnum signEnum) {
        return false;
    }

    public void jumpShareList(Activity activity) {
        showList(activity, "第三方信息共享清单", new String[]{
                "腾讯Bugly：崩溃信息、设备型号和系统版本，用于崩溃分析和版本升级检查"});
    }

    public void jumpShareSDK(Activity activity) {
        showList(activity, "第三方SDK清单", new String[]{
                "Glide：加载图片", "腾讯Bugly：崩溃分析和版本升级", "Android Support Library：界面组件"});
    }

    private void showList(Activity activity, String title, String[] items) {
        new AlertDialog.Builder(activity).setTitle(title).setItems(items, null).setPositiveButton("确定", null).show();
    }
}
