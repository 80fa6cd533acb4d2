/*
 * Carries a search condition and a pager, plus the user id taken from the cache when the object is
 * built, or "" when no user is cached.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.cache.UserCache;

/*搜索页vo*/
public class RecordResp {

    private String userId = UserCache.getUser() == null ? "" : UserCache.getUser().getUserId();

    private String condition;       // 搜索条件

    private PagerBean pager;

    public RecordResp(String condition, PagerBean pager) {

        this.condition = condition;
        this.pager = pager;
    }
}
