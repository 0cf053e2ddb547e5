/*
 * Reads the debuggable bit from the app's ApplicationInfo; AppTest.setDebuggable sets this same
 * bit in tests.
 */
package com.brabevel.bear.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtli {

    /**
     * True in a debuggable build.
     */
    public static boolean isDebugVersion(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
