/*
 * Measures and deletes the app's cache directories: the internal one always, and the external one
 * only while external storage is mounted. Sizes come from a recursive walk that sums file lengths,
 * then are formatted as a two-decimal string with a unit. Deletion removes each tree children
 * first.
 */
package cn.sellario.zixun.utils;

import android.os.Environment;

import cn.sellario.zixun.app.MyApplication;

import java.io.File;
import java.math.BigDecimal;

public class CacheCleanUtil {
    /**
     * 获取缓存大小
     */
    public static String getTotalCacheSize() throws Exception {
        long cacheSize = CacheCleanUtil.getFolderSize(MyApplication.sContext.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += CacheCleanUtil.getFolderSize(MyApplication.sContext.getExternalCacheDir());
        }

        return CacheCleanUtil.getFormatSize(cacheSize);
    }


    /**
     * 清空缓存
     */
    public static boolean clearAllCache() {
        boolean isCacheClear = false;
        // Only the result of the internal deletion becomes the return value, and the result of the
        // external deletion is not checked.
        isCacheClear = deleteDir(MyApplication.sContext.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(MyApplication.sContext.getExternalCacheDir());
        }
        return isCacheClear;
    }

    private static boolean deleteDir(File dir) {
        // Children are deleted first because File.delete fails on a non-empty directory. The first
        // child that cannot be deleted stops the walk and returns false. The directory passed in
        // is removed as well, not just its contents.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        return dir.delete();
    }


    // 获取文件夹大小
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null when the path is not a directory, and the exception the loop
            // then hits is printed rather than thrown, so the size collected up to that point is
            // returned.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);

                } else {
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     */
    public static String getFormatSize(double size) {
        // Example: 500 bytes is under 1 KB and gives "0K". 1536 bytes is 1.5 KB, which rounds
        // half-up to "1.50KB". 5,242,880 bytes gives "5.00MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }



}
