/*
 * Pairs an audience registration id with the current user's id.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.cache.UserCache;

/*门票*/
public class OrderResp extends BaseResp {

    /**
     * Runs for each instance before the constructor body, so it reflects whichever user is cached
     * at construction. With none cached it is "", and setUserId can overwrite it afterwards.
     */
    private String userId = UserCache.getUser() == null ? "" : UserCache.getUser().getUserId();
    private String audienceRegistId;

    public OrderResp(String audienceRegistId) {
        this.audienceRegistId = audienceRegistId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAudienceRegistId() {
        return audienceRegistId;
    }

    public void setAudienceRegistId(String audienceRegistId) {
        this.audienceRegistId = audienceRegistId;
    }

}
