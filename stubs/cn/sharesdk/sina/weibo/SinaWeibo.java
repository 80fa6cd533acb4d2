/*
 * Stand-in for ShareSDK's Sina Weibo platform (cn.sharesdk.sina.weibo).
 */
package cn.sharesdk.sina.weibo;

import android.content.ActivityNotFoundException;

import cn.sharesdk.framework.Platform;

/**
 * Every share here fails with the missing-client error even when Weibo is installed, unlike
 * ShareSDK.
 */
public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    @Override
    protected Throwable missingClient() {
        return new ActivityNotFoundException("Weibo client not installed");
    }
}
