/*
 * Adds the cached user's id and company id to BaseResp; each falls back to an empty string when no
 * user is cached.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.cache.UserCache;

public class MemberLevelResp extends BaseResp {

    private String userId = UserCache.getUser() == null ? "" : UserCache.getUser().getUserId();

    private String companyId = UserCache.getUser() == null ? "" : UserCache.getUser().getCompanyId();

}
