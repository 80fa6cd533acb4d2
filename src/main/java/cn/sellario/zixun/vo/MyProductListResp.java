/*
 * Builds a paged product-list query from the given pager plus the cached user's id and company id.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.cache.UserCache;

public class MyProductListResp extends BaseResp {

    private String userId;// 用户ID

    private String companyId;

    private PagerBean pager;

    public MyProductListResp(PagerBean pager) {

        // With no cached user, both ids stay null rather than empty, unlike the classes here that
        // default to "".
        if (UserCache.getUser() != null)
            this.userId = UserCache.getUser().getUserId();

        if (UserCache.getUser() != null)
            this.companyId = UserCache.getUser().getCompanyId();

        this.pager = pager;
    }

}
