package cn.sellario.zixun.vo;

import cn.sellario.zixun.cache.UserCache;

/**
 * Records that the cached user opened an item. browseType: 1 news, 2 brand, 3 product.
 */
public class ViewResp {

    /**
     * Fixed at construction; "" while logged out.
     */
    private String userId = UserCache.getUser() == null ? "" : UserCache.getUser().getUserId();
    private String dataId;
    private String browseType;

    public ViewResp(String dataId, String browseType) {
        this.dataId = dataId;
        this.browseType = browseType;
    }
}
