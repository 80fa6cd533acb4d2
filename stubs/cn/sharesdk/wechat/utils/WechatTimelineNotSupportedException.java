/*
 * Stand-in for ShareSDK's WechatTimelineNotSupportedException (cn.sharesdk.wechat.utils): the
 * installed WeChat client cannot share to Moments. Never raised here, where no client is
 * installed; the app tells it apart from the missing client.
 */
package cn.sharesdk.wechat.utils;

public class WechatTimelineNotSupportedException extends Exception {
}
