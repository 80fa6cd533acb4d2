/*
 * Holds the full view of one news item: source title and link, title, keywords, plain and HTML
 * content, thumbnail, author, time, counters, liked and collected flags, a type and a list of
 * contributions. Every field is a string except the contributions list, and the accessors only
 * store and return, so absent values stay null.
 */
package cn.sellario.zixun.bean;

import java.util.List;

public class NewsDetailBean {
    private String NewsDataId;
    private String SourceTitle;
    private String SourceUrl;
    private String Title;
    private String Keywords;
    private String Content;
    private String Thumb;
    private String Newsman;
    private String NewsTime;
    /**
     * Counts are strings here, unlike the int ViewNum and LikedNum of NewsBean, so they must be
     * parsed before any arithmetic; Integer.parseInt throws on null or non-numeric text.
     */
    private String ViewNum;
    private String LikedNum;
    /**
     * IsLiked and IsCollection are strings, not booleans, and this class does not define which
     * values mean true.
     */
    private String IsLiked;
    private String IsCollection;
    private String NewsId;
    /**
     * Free text; no allowed values are checked.
     */
    private String NewsDataType;
    /**
     * Content and HtmlContent are stored separately, and nothing here keeps them in step, so
     * setting one leaves the other unchanged.
     */
    private String HtmlContent;
    /**
     * Holds ContributionsBean elements; null until set, and the getter returns the stored list
     * itself.
     */
    private List<ContributionsBean> Contributions;

    public String getNewsDataId() {
        return NewsDataId;
    }

    public void setNewsDataId(String NewsDataId) {
        this.NewsDataId = NewsDataId;
    }

    public String getSourceTitle() {
        return SourceTitle;
    }

    public void setSourceTitle(String SourceTitle) {
        this.SourceTitle = SourceTitle;
    }

    public String getSourceUrl() {
        return SourceUrl;
    }

    public void setSourceUrl(String SourceUrl) {
        this.SourceUrl = SourceUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String Keywords) {
        this.Keywords = Keywords;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getThumb() {
        return Thumb;
    }

    public void setThumb(String Thumb) {
        this.Thumb = Thumb;
    }

    public String getNewsman() {
        return Newsman;
    }

    public void setNewsman(String Newsman) {
        this.Newsman = Newsman;
    }

    public String getNewsTime() {
        return NewsTime;
    }

    public void setNewsTime(String NewsTime) {
        this.NewsTime = NewsTime;
    }

    public String getViewNum() {
        return ViewNum;
    }

    public void setViewNum(String ViewNum) {
        this.ViewNum = ViewNum;
    }

    public String getLikedNum() {
        return LikedNum;
    }

    public void setLikedNum(String LikedNum) {
        this.LikedNum = LikedNum;
    }

    public List<ContributionsBean> getContributions() {
        return Contributions;
    }

    public void setContributions(List<ContributionsBean> Contributions) {
        this.Contributions = Contributions;
    }

    public String getIsLiked() {
        return IsLiked;
    }

    public void setIsLiked(String IsLiked) {
        this.IsLiked = IsLiked;
    }

    public String getIsCollection() {
        return IsCollection;
    }

    public void setIsCollection(String IsCollection) {
        this.IsCollection = IsCollection;
    }

    public String getNewsId() {
        return NewsId;
    }

    public void setNewsId(String NewsId) {
        this.NewsId = NewsId;
    }

    public String getNewsDataType() {
        return NewsDataType;
    }

    public void setNewsDataType(String NewsDataType) {
        this.NewsDataType = NewsDataType;
    }

    public String getHtmlContent() {
        return HtmlContent;
    }

    public void setHtmlContent(String HtmlContent) {
        this.HtmlContent = HtmlContent;
    }


}
