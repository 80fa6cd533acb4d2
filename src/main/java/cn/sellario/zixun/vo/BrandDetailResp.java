/*
 * Requests one brand by brandId and adds the cached user's id and company id to the languageType
 * set by BaseResp.
 */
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
        // When logged out, userId and companyId stay null.
        if (UserCache.getUser() != null) {
            this.userId = UserCache.getUser().getUserId();
            this.companyId = UserCache.getUser().getCompanyId();
        }
        this.brandId = brandId;
    }
}
