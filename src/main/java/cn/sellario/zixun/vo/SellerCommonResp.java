package cn.sellario.zixun.vo;

import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.cache.UserCache;

/**
 * The shared seller fields of the account requests: the cached user's ids, an optional pager
 * and an optional phone.
 */
public class SellerCommonResp extends BaseResp {

    /**
     * Both ids are taken when the object is built, and each is "" while no user is cached.
     */
    private String userId = UserCache.getUser() == null ? "" : UserCache.getUser().getUserId();
    private String companyId = UserCache.getUser() == null ? "" : UserCache.getUser().getCompanyId();
    private PagerBean pager;
    private String phone;

    /**
     * pager and phone stay null here.
     */
    public SellerCommonResp() {
    }

    public SellerCommonResp(PagerBean pager) {
        this.pager = pager;
    }

    public SellerCommonResp(PagerBean pager, String phone) {
        this.pager = pager;
        this.phone = phone;
    }
}
