/*
 * Identifies one news item by its data id and attaches the cached user's id when there is one;
 * otherwise userId stays null.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.cache.UserCache;

/**  新资讯详情    */
public class NewsDetailResp {
    private String userId;
    private String newsDataId;

    public NewsDetailResp(String newsDataId) {
        if (UserCache.getUser() != null) {
            this.userId = UserCache.getUser().getUserId();
        }
        this.newsDataId = newsDataId;
    }
}
