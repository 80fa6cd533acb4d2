/*
 * Holds one entry tying a contribution id and a news data id to content, a file id, a sort value
 * and an entity state, all set once through the constructor.
 */
package cn.sellario.zixun.vo;

public class LstBean {

    private String NewsContributionsId;
    private String NewsDataId;
    private String Content;
    private String FileId;
    private String Sort;
    private String EntityState;

    public LstBean(String newsContributionsId, String newsDataId, String content, String fileId, String sort, String entityState) {
        NewsContributionsId = newsContributionsId;
        NewsDataId = newsDataId;
        Content = content;
        FileId = fileId;
        Sort = sort;
        EntityState = entityState;
    }
}
