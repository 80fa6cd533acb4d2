/*
 * Holds one banner entry: a category number and name, an image URL, a link, a description and a
 * sort number, each with a plain getter and setter.
 */
package cn.sellario.zixun.bean;

public class BannerBean {
    private String CategoryNo;
    private String CategoryName;
    private String ImageUrl;
    /**
     * Url and Description are typed Object, so they accept a value of any type, and callers must
     * check or cast what getUrl and getDescription return.
     */
    private Object Url;
    private Object Description;
    /**
     * Sort defaults to 0 when never set; this class only stores it and does no ordering itself.
     */
    private int Sort;

    public String getCategoryNo() {
        return CategoryNo;
    }

    public void setCategoryNo(String categoryNo) {
        CategoryNo = categoryNo;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public Object getUrl() {
        return Url;
    }

    public void setUrl(Object url) {
        Url = url;
    }

    public Object getDescription() {
        return Description;
    }

    public void setDescription(Object description) {
        Description = description;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }
}
