/*
 * Answers login and account-type checks from UserCache's user, where type "1" means buyer and "2"
 * means seller.
 */
package cn.sellario.zixun.utils;

import cn.sellario.zixun.cache.UserCache;

public class UserUtil {

    /**
     * 是否是买家
     */
    public static boolean isBuyer(){
        // getUser() is dereferenced directly, so call this only after hadLogin() returns true.
        String userType = UserCache.getUser().getUserType();

        return "1".equals(userType);
    }

    /**
     * 是否登录
     */
    public static boolean hadLogin(){
        return UserCache.getUser() != null;
    }

    /**
     * 是否是商家
     */
    public static boolean isSeller(){
        String userType = UserCache.getUser().getUserType();

        return "2".equals(userType);
    }
}
