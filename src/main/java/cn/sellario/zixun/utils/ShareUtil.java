package cn.sellario.zixun.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareUtil {
    /**
     * 分享文字和图片到微信好友
     * @param title 标题
     * @param text 文字内容
     * @param imageUrl 图片路径
     * @param url url链接
     * @param platformActionListener 返回回调
     */
    public static void wechat(String title, String text, String imageUrl, String url,
                                      PlatformActionListener platformActionListener) {
        //type = 2 图片分享
        //type = 4 链接分享
        Platform.ShareParams sp = new Platform.ShareParams();
        // SHARE_WEBPAGE sends a link card, so the url is what the share opens.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        // Every share goes through the one Platform object. Setting a new listener replaces the
        // listener from an earlier share.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(platformActionListener);
        platform.share(sp);
    }

    /**
     * 分享文字和图片到朋友圈
     * @param title 标题
     * @param text 文字内容
     * @param imageUrl 图片路径
     * @param url url链接
     * @param platformActionListener 返回回调
     */
    public static void wechatMoments(String title, String text, String imageUrl, String url,
                                      PlatformActionListener platformActionListener) {
        //type = 2 图片分享
        //type = 4 链接分享
        Platform.ShareParams sp = new Platform.ShareParams();
        // This sends the same link card as wechat(), only to the Moments platform.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        platform.setPlatformActionListener(platformActionListener);
        platform.share(sp);
    }


    /**
     * 微博分享
     * @param text 分享内容 不能为null
     * @param title 未使用
     * @param imagePath 图片地址  不能为null
     * @param url  分享链接地址
     * @param platformActionListener 返回回调
     */
    public static void sinaWeibo(String title, String text, String imagePath, String url,
                                 PlatformActionListener platformActionListener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // Weibo gets no title or separate url. The link is appended straight onto the text. If
        // either value is null it shows up as the word "null".
        sp.setText(text + url);
        sp.setImageUrl(imagePath);//网络图片rul
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        weibo.share(sp);
    }

    /**
     * 分享图片到微信好友
     * @param title 标题
     * @param text 文字内容
     * @param imageUrl 图片路径
     * @param url url链接
     * @param platformActionListener 返回回调
     */
    public static void wechat_pic(String title, String text, String imageUrl, String url,
                              PlatformActionListener platformActionListener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // SHARE_IMAGE sends only the image at imageUrl. The title, text and url are still set
        // here.
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        Platform wxPlatform = ShareSDK.getPlatform(Wechat.NAME);
        wxPlatform.setPlatformActionListener(platformActionListener); // 设置微信分享结果的监听事件
        wxPlatform.share(sp);
    }


}
