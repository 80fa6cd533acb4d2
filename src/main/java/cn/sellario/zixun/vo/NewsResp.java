/*
 * Builds a paged news query from a search condition, a news id and a pager; the constructor copies
 * the user id from the cache, and it stays null when no user is cached.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.cache.UserCache;

// 最新资讯
public class NewsResp extends BaseResp {

    private String condition;       // 搜索条件
    private String newsId;          // 业务ID
    private String userId;   // 用户ID
    private PagerBean pager;      // 分页对象

    public NewsResp(String condition, String newsId, PagerBean pager) {
        this.condition = condition;
        this.newsId = newsId;
        if (UserCache.getUser() != null)
            this.userId = UserCache.getUser().getUserId();
        this.pager = pager;
    }
}
