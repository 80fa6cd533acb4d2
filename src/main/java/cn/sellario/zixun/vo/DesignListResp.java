/*
 * Requests a page of designs for the cached user's id and company id.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.cache.UserCache;

public class DesignListResp {

    /**
     * userId :
     * companyId :
     * pager : {"pageIndex":1,"pageSize":20,"orderBy":"","orgID":""}
     */

    private String userId;
    private String companyId;
    private PagerBean pager;

    public DesignListResp(PagerBean pager) {
        // Both ids stay null when no user is cached, and the second check repeats the first.
        if (UserCache.getUser() != null) {
            this.userId = UserCache.getUser().getUserId();
        }
        if (UserCache.getUser() != null) {
            this.companyId = UserCache.getUser().getCompanyId();
        }
        this.pager = pager;
    }

}
