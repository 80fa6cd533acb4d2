/*
 * Carries a caller-supplied commentId along with the data id, comment type, text and the cached
 * user's id, all set only by the constructor.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.cache.UserCache;

public class ApplyCommentResp {

    /**
     * userId :
     * dataId :
     * commentType : 1
     * commentId :
     * content :
     */

    private String userId;
    private String dataId;
    private String commentType;
    private String commentId;
    private String content;

    public ApplyCommentResp(String dataId, String commentType, String commentId, String content) {
        // Uses an empty userId when no user is cached.
        this.userId = UserCache.getUser() == null ? "" : UserCache.getUser().getUserId();
        this.dataId = dataId;
        this.commentType = commentType;
        this.commentId = commentId;
        this.content = content;
    }
}
