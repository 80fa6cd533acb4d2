/*
 * Stores the current user as JSON in the inherited encrypted string storage under one key and
 * reads it back as a UserBean.
 */
package cn.sellario.zixun.cache;

import android.text.TextUtils;

import cn.sellario.base.utils.GsonUtil;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.utils.SPUtils;

public class UserCache extends SPUtils {
    public static final String USER_INFO = "USER_INFO";
    public static final String USER_ACCOUNT = "USER_ACCOUNT";

    /**
     * 保存用户信息
     */
    public static void putUserInfo(UserBean bean) {
        putAESString(USER_INFO, GsonUtil.GsonString(bean));
    }

    public static UserBean getUser() {
        String userInfo = getAESString(USER_INFO);
        // An empty or missing stored string means no saved user, so null is returned without
        // parsing.
        if (!TextUtils.isEmpty(userInfo)) {
            return GsonUtil.GsonToBean(userInfo, UserBean.class);
        }
        return null;
    }

    public static void clear(String key) {
        remove(key);
    }
}
