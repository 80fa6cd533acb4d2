package cn.sellario.zixun.vo;

import cn.sellario.zixun.cache.UserCache;

/**
 * The field initializers run on construction and call getUser() with no null check, so an empty
 * cache fails here.
 */
public class MemberLevelResp extends BaseResp {

    private String userId = UserCache.getUser().getUserId();

    private String companyId = UserCache.getUser().getCompanyId();

}
