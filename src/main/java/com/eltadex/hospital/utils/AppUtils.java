/*
 * Reads app version and device information, and measures or empties the internal and external
 * cache directories. Sizes are summed recursively over files and turned into a two-decimal KB, MB
 * or GB label. Deletion empties the cache directories but keeps the directories themselves. The
 * manufacturer-specific version is read through reflection and is null when absent.
 */
package com.eltadex.hospital.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.eltadex.hospital.app.MyApp;

import java.io.File;
import java.math.BigDecimal;

public class AppUtils {

    private static PackageInfo getPackageInfo(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure an empty PackageInfo is returned, so versionName is null and
            // versionCode is 0.
            return new PackageInfo();
        }
    }

    //版本名
    public static String getAppVersionName() {
        // Uses the application context rather than a caller's Context.
        return getPackageInfo(MyApp.ctx).versionName;
    }

    //版本号
    public static int getAppVersionCode(Context ctx) {
        return getPackageInfo(ctx).versionCode;
    }

    //构建号
    public static String getAppVersionName2(Context ctx) {
        // The version code as text, for example 12 becomes "12".
        return getAppVersionCode(ctx) + "";
    }

    public static String getPhoneManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 小米系统版本，如 V10；不是小米或读不到时为 null
     */
    public static String getMiuiVersion() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            // Reads a system property through the hidden SystemProperties.get by reflection; any
            // failure returns null.
            String v = (String) c.getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            return ZzTool.isEmpty(v) ? null : v;
        } catch (Exception e) {
            return null;
        }
    }

    //缓存大小（内部和外部缓存目录）
    public static String getTotalCacheSize(Context ctx) {
        // The external cache directory can be null when storage is unavailable, and getFolderSize
        // counts it as 0.
        long size = getFolderSize(ctx.getCacheDir()) + getFolderSize(ctx.getExternalCacheDir());
        return getFormatSize(size);
    }

    //清除缓存
    public static void clearAllCache(Context ctx) {
        deleteDir(ctx.getCacheDir());
        deleteDir(ctx.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, which counts as an empty folder.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    //删除目录里的内容，目录本身保留
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteDir(f);
                // A directory can only be deleted once empty, so its contents are removed first;
                // the two top-level cache directories are never passed to delete.
                f.delete();
            }
        }
    }

    /**
     * Rounds half-up to two decimals, for example 1536 bytes gives "1.50KB", 5242880 gives
     * "5.00MB" and anything under 1024 bytes gives "0K".
     */
    private static String getFormatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
