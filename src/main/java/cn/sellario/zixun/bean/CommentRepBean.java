/*
 * Holds one reply to a comment: reply id, user id, content, the Newsman value, time and like
 * count, all as strings with plain getters and setters. DiscussBean keeps a list of these under
 * CommentRep.
 */
package cn.sellario.zixun.bean;

public class CommentRepBean {
    private String CommentRepId;
    private String UserId;
    private String Content;
    private String Newsman;
    /**
     * CommentTime and LikedNum are Strings that this class never parses, so any date or number
     * handling happens in the caller.
     */
    private String CommentTime;
    private String LikedNum;

    public String getCommentRepId() {
        return CommentRepId;
    }

    public void setCommentRepId(String commentRepId) {
        CommentRepId = commentRepId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getNewsman() {
        return Newsman;
    }

    public void setNewsman(String newsman) {
        Newsman = newsman;
    }

    public String getCommentTime() {
        return CommentTime;
    }

    public void setCommentTime(String commentTime) {
        CommentTime = commentTime;
    }

    public String getLikedNum() {
        return LikedNum;
    }

    public void setLikedNum(String likedNum) {
        LikedNum = likedNum;
    }
}
