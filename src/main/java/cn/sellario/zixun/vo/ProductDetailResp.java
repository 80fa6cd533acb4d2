/*
 * Identifies a product by id and adds the cached user's id, or "" when no user is cached.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.cache.UserCache;

public class ProductDetailResp extends BaseResp {
    private String productId;
    private String userId;

    public ProductDetailResp(String productId) {
        this.productId = productId;
        this.userId = UserCache.getUser() == null ? "" : UserCache.getUser().getUserId();
    }
}
