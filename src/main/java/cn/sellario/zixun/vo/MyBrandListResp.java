/*
 * Builds a paged brand-list query: the constructor copies the cached user's id and company id when
 * a user is cached, and stores the given pager.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.cache.UserCache;

public class MyBrandListResp extends BaseResp {

    private String userId;// 用户ID

    private String companyId;

    private PagerBean pager;      // 分页对象

    public MyBrandListResp(PagerBean pager) {

        if (UserCache.getUser() != null)
            this.userId = UserCache.getUser().getUserId();

        if (UserCache.getUser() != null)
            this.companyId = UserCache.getUser().getCompanyId();

        this.pager = pager;
    }

}
