package com.brabevel.bear.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the first-launch flags and the arithmetic difficulty.
 */
public class DataUtil {
    private static final String NAME = "DataUtil";
    private static final String[] DIFFICULTY_NAMES = {"入门级", "初级", "中级", "高级", "专家级", "大师级"};
    private static final int[] DIFFICULTY_RANGES = {10, 20, 50, 100, 500, 1000};
    // Level 3 is the level before any choice, and the one any unknown level falls back to.
    private static final int DEFAULT_LEVEL = 3;

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getFisrtTip(Context context) {
        return getSp(context).getBoolean("fisrtTip", true);
    }

    public static void setFisrtTip(Context context, boolean fisrtTip) {
        getSp(context).edit().putBoolean("fisrtTip", fisrtTip).apply();
    }

    public static boolean getFisrtData(Context context) {
        return getSp(context).getBoolean("fisrtData", true);
    }

    public static void setFisrtData(Context context, boolean fisrtData) {
        getSp(context).edit().putBoolean("fisrtData", fisrtData).apply();
    }

    public static int getDifficultyLevel(Context context) {
        return getSp(context).getInt("difficultyLevel", DEFAULT_LEVEL);
    }

    public static void setDifficultyLevel(Context context, int level) {
        getSp(context).edit().putInt("difficultyLevel", level).apply();
    }

    public static String getDifficultyName(int level) {
        return DIFFICULTY_NAMES[getIndex(level)];
    }

    /**
     * The largest number the questions of this level use, e.g. 50 for level 3.
     */
    public static int getDifficultyRange(int level) {
        return DIFFICULTY_RANGES[getIndex(level)];
    }

    private static int getIndex(int level) {
        if (level < 1 || level > DIFFICULTY_RANGES.length) {
            level = DEFAULT_LEVEL;
        }
        return level - 1;
    }
}
