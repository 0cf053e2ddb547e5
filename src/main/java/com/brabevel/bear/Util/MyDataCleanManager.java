/*
 * Walks the internal and external cache folders recursively, summing file lengths into a readable
 * size or deleting their contents. getExternalCacheDir can return null, and both walks treat that
 * as empty.
 */
package com.brabevel.bear.Util;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * Measures and empties the app's cache folders.
 */
public class MyDataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return Formatter.formatFileSize(context, size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteDir(child);
            // Children are emptied first because File.delete fails on a folder that is not empty.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            // A plain file has no listing, so its length is what counts; a null folder counts as
            // 0.
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }
}
