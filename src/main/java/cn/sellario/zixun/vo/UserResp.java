/*
 * Attaches the current user's id, type and phone, read from the cache, to BaseResp, along with an
 * optional UserBean entity.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.cache.UserCache;

public class UserResp extends BaseResp {

    /**
     * These three initializers run for every instance, under both constructors, before the
     * constructor body. Each falls back to "" when no user is cached.
     */
    private String userId = UserCache.getUser() == null ? "" : UserCache.getUser().getUserId();
    private String userType = UserCache.getUser() == null ? "" : UserCache.getUser().getUserType();
    /**
     * Unlike userId and userType, phone has no getter or setter.
     */
    private String phone = UserCache.getUser() == null ? "" : UserCache.getUser().getPhone();
    private UserBean entity;

    public UserResp() {
    }

    public UserResp(UserBean entity) {
        this.entity = entity;

    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
    public UserBean getEntity() {
        return entity;
    }

    public void setEntity(UserBean entity) {
        this.entity = entity;
    }

}
