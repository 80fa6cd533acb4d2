/*
 * Requests a page of comments for one data item and comment type, and adds the cached user's id
 * when someone is logged in.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.cache.UserCache;

public class DiscussListResp {

    /**
     * userId :
     * dataId : 3188268496595524
     * commentType : 1
     * pager : {}
     */

    private String userId;
    private String dataId;
    private String commentType;
    private PagerBean pager;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    public DiscussListResp(String dataId, String commentType, PagerBean pager) {
        if (UserCache.getUser() != null) {
            this.userId = UserCache.getUser().getUserId();
        }
        this.dataId = dataId;
        this.commentType = commentType;
        // The pager is stored by reference, so changes to it after construction show in this
        // request.
        this.pager = pager;
    }
}
