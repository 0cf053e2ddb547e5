package com.brabevel.bear.Util;

import java.util.Random;

public class MathUtils {
    private static final Random RANDOM = new Random();

    /**
     * A random number from min to max, both included.
     */
    public static int randomNum(int min, int max) {
        return RANDOM.nextInt(max - min + 1) + min;
    }
}
