/*
 * Packs a news entity and its LstBean list with the cached user's id and company id. languageType
 * comes from BaseResp's constructor.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.cache.UserCache;

import java.util.List;

public class AddNewsResp extends BaseResp {

    /**
     * userId :
     * companyId :
     * entity : {"NewsId":"","Title":"","Description":"","PicUrl":"","NewsType":"","IsHeadline":"","CommentNum":0,"LabelTypeCode":"1","Status":1,"Htmlpath":"","EntityState":1}
     * lst : [{"InvestAmount":"","Area":"","IndustryType":"","NewsId":""}]
     */

    private String userId;
    private String companyId;
    private NewsEntityBean entity;
    private List<LstBean> lst;

    public AddNewsResp(NewsEntityBean entity, List<LstBean> lst) {
        // Both ids fall back to "" when no user is cached, so a logged-out request still carries
        // non-null strings.
        this.userId = UserCache.getUser() == null ? "" : UserCache.getUser().getUserId();
        this.companyId = UserCache.getUser() == null ? "" : UserCache.getUser().getCompanyId();
        this.entity = entity;
        this.lst = lst;
    }


}
