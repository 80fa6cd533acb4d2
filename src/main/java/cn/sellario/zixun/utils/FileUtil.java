/*
 * Reaches the cache directory through the static BaseApplication.sContext, which must be set
 * before any call.
 */
package cn.sellario.zixun.utils;

import cn.sellario.base.base.BaseApplication;

import java.io.File;

/**
 * 文件目录
 */
public class FileUtil {

    /**
     * The app's cache directory.
     */
    public static File getCacheDir() {
        return BaseApplication.sContext.getCacheDir();
    }
}
