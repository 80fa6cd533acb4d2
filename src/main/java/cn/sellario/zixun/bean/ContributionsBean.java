/*
 * Stores one contribution entry, made up of an id, text content, a sort number and a file id, with
 * getters and setters.
 */
package cn.sellario.zixun.bean;

public class ContributionsBean {
    private String NewsContributionsId;
    private String Content;
    /**
     * Sort defaults to 0 when never set; this class does not order anything by it.
     */
    private int Sort;
    private String FileId;

    public String getNewsContributionsId() {
        return NewsContributionsId;
    }

    public void setNewsContributionsId(String newsContributionsId) {
        NewsContributionsId = newsContributionsId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }
}
