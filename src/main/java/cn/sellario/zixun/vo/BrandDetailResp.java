package cn.sellario.zixun.vo;

import cn.sellario.zixun.cache.UserCache;

public class BrandDetailResp extends BaseResp {

    /**
     * userId :
     * companyId :
     * brandId :
     */

    private String userId;
    private String companyId;
    private String brandId;

    public BrandDetailResp(String brandId) {
        super();
        // When logged out, userId stays null and companyId is never set.
        if (UserCache.getUser() != null) {
            this.userId = UserCache.getUser().getUserId();
        }
        this.brandId = brandId;
    }
}
