package cn.sellario.zixun.vo;

import cn.sellario.zixun.cache.UserCache;

/**
 * A like of an item by the cached user ("" when logged out). likedType: 1 news.
 */
public class LikeResp {

    /**
     * Read once at construction; a later login or logout leaves an existing request unchanged.
     */
    private String userId = UserCache.getUser() == null ? "" : UserCache.getUser().getUserId();
    private String dataId;
    private String likedType;

    public LikeResp(String dataId, String likedType) {
        this.dataId = dataId;
        this.likedType = likedType;
    }
}
