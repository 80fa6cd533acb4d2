/*
 * Holds one comment: its author's ids, name, phone and file id, its content, time, like count, a
 * Thumb value and a list of replies, and it can carry a related news, brand or product detail.
 * Each one-argument constructor sets just one of those three related objects and leaves the other
 * two null. The selection flag is inherited from ChooseBean.
 */
package cn.sellario.zixun.bean;

import java.util.List;

public class DiscussBean extends ChooseBean {
    private String CommentId;
    private String UserId;
    private String UserCode;
    private String UserName;
    private String Phone;
    private String FileId;
    private String Content;
    private String Newsman;
    private String CommentTime;
    /**
     * LikedNum and CommentTime are strings; nothing here counts or parses them.
     */
    private String LikedNum;
    /**
     * A constructor sets only one of news, brand and product, but setters can still fill more than
     * one, and nothing here checks which is present.
     */
    private NewsDetailBean news;
    private BrandDetailBean brand;
    private ProductDetailBean product;
    private String Thumb;
    /**
     * Null until setCommentRep is called; the getter returns this same list, not a copy.
     */
    private List<CommentRepBean> CommentRep;

    public String getCommentId() {
        return CommentId;
    }

    public void setCommentId(String commentId) {
        CommentId = commentId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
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

    public List<CommentRepBean> getCommentRep() {
        return CommentRep;
    }

    public void setCommentRep(List<CommentRepBean> commentRep) {
        CommentRep = commentRep;
    }

    public NewsDetailBean getNews() {
        return news;
    }

    public void setNews(NewsDetailBean news) {
        this.news = news;
    }

    public String getThumb() {
        return Thumb;
    }

    public void setThumb(String thumb) {
        Thumb = thumb;
    }

    public BrandDetailBean getBrand() {
        return brand;
    }

    public void setBrand(BrandDetailBean brand) {
        this.brand = brand;
    }

    /**
     * Passing null here leaves all three related objects null.
     */
    public DiscussBean(NewsDetailBean news) {
        this.news = news;
    }

    public DiscussBean(BrandDetailBean brand) {
        this.brand = brand;
    }

    /**
     * Leaves every field null and the inherited flag false.
     */
    public DiscussBean() {
    }

    public ProductDetailBean getProduct() {
        return product;
    }

    public void setProduct(ProductDetailBean product) {
        this.product = product;
    }

    public DiscussBean(ProductDetailBean product) {
        this.product = product;
    }
}
