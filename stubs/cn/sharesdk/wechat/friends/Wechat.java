/*
 * Stand-in for ShareSDK's WeChat friends platform (cn.sharesdk.wechat.friends).
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

/**
 * Every share here fails with the missing-client error even when WeChat is installed, unlike
 * ShareSDK.
 */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    protected Throwable missingClient() {
        return new WechatClientNotExistException();
    }
}
