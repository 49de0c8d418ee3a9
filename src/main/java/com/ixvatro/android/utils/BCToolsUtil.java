/*
 * Reads the app's own version code and name, measures and empties the internal and external cache
 * directories recursively, and opens the dialer with a number.
 */
package com.ixvatro.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.util.Locale;

public class BCToolsUtil {

    public static String getVersionCode(Context context) {
        return String.valueOf(getPackageInfo(context).versionCode);
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is installed while it runs, so the checked exception is
            // wrapped as unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 缓存大小，如 "0.0KB"、"1.2MB"
     */
    public static String getCacheSize(Context context) {
        // getFolderSize returns 0 for a null external cache directory, so devices without external
        // storage still give a size.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Example: 1,572,864 bytes is 1536.0 KB, not under 1024, so 1.5 MB gives "1.5MB".
        // Locale.US keeps the decimal separator a dot.
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", mb / 1024);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * 打开拨号界面
     */
    public static void call(Context context, String phone) {
        // ACTION_DIAL only fills in the number and the user must press call, so no call permission
        // is needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for unreadable directories or IO errors; those count as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // A directory's children are deleted first because File.delete fails on a non-empty
        // directory. The cache directories themselves remain, and failed deletes are ignored.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
