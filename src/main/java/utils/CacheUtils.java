/*
 * Measures and clears the app's internal cache directory, plus its external cache directory when
 * external storage is mounted. getCacheSizeText adds up getFolderSize for both directories and
 * passes the byte total to formatSize for display. clearCache walks the same two directories with
 * deleteRecursively.
 */
package utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class CacheUtils {

    // 清空缓存
    public static void clearCache(Context context) {
        deleteRecursively(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes depth-first: children go before their parent, because File.delete only removes an
     * empty directory. The directory passed in is deleted last as well. A null argument returns
     * false.
     */
    private static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    // Stops at the first child that fails, leaving the remaining siblings and this
                    // directory on disk.
                    if (!deleteRecursively(new File(dir, child))) {
                        return false;
                    }
                }
            }
        }
        return dir != null && dir.delete();
    }

    // 计算文件缓存
    public static long getFolderSize(File fileDir) {
        // A null fileDir throws inside the try and yields 0, as does a path that listFiles cannot
        // read. This covers a missing external cache directory.
        long size = 0;
        try {
            File[] files = fileDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        size += getFolderSize(file);
                    } else {
                        size += file.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    // 格式化缓存大小
    public static String formatSize(double size) {
        // Each step divides by 1024, e.g. 1536 gives 1.5 KB and returns "1.50KB". Sizes under 1024
        // print the raw double, e.g. 512 gives "512.0B".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString hands BigDecimal the short decimal form, and HALF_UP then rounds to
            // two places, e.g. 1.005 KB becomes "1.01KB".
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "GB";
        }
        // Anything of 1024 GB or more is shown in TB, since there is no larger unit.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, RoundingMode.HALF_UP).toPlainString()
                + "TB";
    }

    // 计算缓存的大小
    public static String getCacheSizeText(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }

}
