/*
 * Holds a news entry's data id, news id, title, keywords and entity state, each set once through
 * the constructor, with no accessors.
 */
package cn.sellario.zixun.vo;

/*查看消息详情*/
public class NewsEntityBean {

    private String NewsDataId;
    private String NewsId;
    private String Title;
    private String Keywords;
    private String EntityState;

    public NewsEntityBean(String newsDataId, String newsId, String title, String keywords, String entityState) {
        NewsDataId = newsDataId;
        NewsId = newsId;
        Title = title;
        Keywords = keywords;
        EntityState = entityState;
    }
}
