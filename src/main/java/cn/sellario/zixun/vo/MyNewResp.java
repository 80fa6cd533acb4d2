/*
 * Has the same shape as the brand and product list queries but no BaseResp parent: it captures the
 * cached user's id and company id, if any, plus a pager.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.cache.UserCache;

public class MyNewResp {

    private String userId;

    private String companyId;

    private PagerBean pager;

    public MyNewResp(PagerBean pager) {

        if (UserCache.getUser() != null)
            this.userId = UserCache.getUser().getUserId();

        if (UserCache.getUser() != null)
            this.companyId = UserCache.getUser().getCompanyId();

        this.pager = pager;
    }

}
