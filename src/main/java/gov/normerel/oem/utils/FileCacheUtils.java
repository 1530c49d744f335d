/*
 * Static helpers over files: they empty the app's cache dir, or sum the sizes in a tree of files
 * and print the total in KB, MB or GB.
 */
package gov.normerel.oem.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

public class FileCacheUtils {

    private FileCacheUtils() {
    }

    /**
     * Deletes everything inside the app's internal cache dir (the dir itself stays).
     */
    public static void cleanInternalCache(Context context) {
        // Each child is removed through delete, which empties folders before removing them,
        // because File.delete fails on a folder that still has content.
        for (File file : context.getCacheDir().listFiles()) {
            delete(file);
        }
    }

    /**
     * Total size of the files under dir as text, e.g. "0K", "12.5KB", "1.2MB".
     */
    public static String getCacheSize(File dir) {
        return getFormatSize(getFolderSize(dir));
    }

    private static long getFolderSize(File file) {
        if (!file.isDirectory()) {
            // A plain file counts its own length; a folder adds up its children recursively.
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static String getFormatSize(long size) {
        if (size <= 0) {
            return "0K";
        }
        // Each unit step divides by 1024. For example, 1536 bytes is 1.5 and gives "1.5KB", while
        // 3,145,728 bytes is 3072 KB, then 3.0 MB, and gives "3.0MB".
        double kiloByte = size / 1024d;
        if (kiloByte < 1024) {
            return format(kiloByte) + "KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return format(megaByte) + "MB";
        }
        return format(megaByte / 1024) + "GB";
    }

    private static String format(double value) {
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}
