/*
 * Stand-in for ShareSDK's WeChat Moments platform (cn.sharesdk.wechat.moments).
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

/**
 * Every share here fails with the missing-client error even when WeChat is installed, unlike
 * ShareSDK.
 */
public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    protected Throwable missingClient() {
        return new WechatClientNotExistException();
    }
}
