/*
 * Builds a comment from a data id, comment type and text, and fills userId from the cached user.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.cache.UserCache;

public class AddCommentResp {

    /**
     * userId :
     * dataId :
     * commentType : 1
     * commentId : -1
     * content :
     */

    private String userId;
    private String dataId;
    private String commentType;
    /**
     * Stays "-1", since no constructor argument or setter changes it.
     */
    private String commentId = "-1";
    private String content;

    public AddCommentResp(String dataId, String commentType, String content) {
        // A logged-out caller gets an empty userId instead of null.
        this.userId = UserCache.getUser() == null ? "" : UserCache.getUser().getUserId();
        this.dataId = dataId;
        this.commentType = commentType;
        this.content = content;
    }
}
