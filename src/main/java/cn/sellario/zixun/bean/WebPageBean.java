/*
 * Holds one web page article: page number, title, content, keywords, Newsman, comment time, view
 * and like counts, and a list of contributions. Fields are stored and returned unchanged; the two
 * counts are ints that default to 0, while the rest stay null until set.
 */
package cn.sellario.zixun.bean;

import java.util.List;

public class WebPageBean {

    private String PageNo;
    private String Title;
    /**
     * Content is kept as one String exactly as given; nothing here parses or escapes it.
     */
    private String Content;
    private String Keywords;
    private String Newsman;
    private String CommentTime;
    private int ViewNum;
    private int LikedNum;
    /**
     * Typed as List<Object>, so each element's shape depends on whoever fills it; the getter
     * returns the list itself, not a copy.
     */
    private List<Object> Contributions;

    public String getPageNo() {
        return PageNo;
    }

    public void setPageNo(String pageNo) {
        PageNo = pageNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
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

    public int getViewNum() {
        return ViewNum;
    }

    public void setViewNum(int viewNum) {
        ViewNum = viewNum;
    }

    public int getLikedNum() {
        return LikedNum;
    }

    public void setLikedNum(int likedNum) {
        LikedNum = likedNum;
    }

    public List<Object> getContributions() {
        return Contributions;
    }

    public void setContributions(List<Object> contributions) {
        Contributions = contributions;
    }
}
