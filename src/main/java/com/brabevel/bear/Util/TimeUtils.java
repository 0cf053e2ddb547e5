/*
 * Formats the current moment as year-month-day, using a new SimpleDateFormat on each call with the
 * China locale.
 */
package com.brabevel.bear.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Today's date, e.g. 2026-12-17.
     */
    public static String getAlarmTimeDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
