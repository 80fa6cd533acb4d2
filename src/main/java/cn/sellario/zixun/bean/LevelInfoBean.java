/*
 * Records one entry against a file: a user id and name, the file id, a level, a page number, and a
 * title with content. All are strings with plain accessors.
 */
package cn.sellario.zixun.bean;

public class LevelInfoBean {
    private String UserId;
    private String UserName;
    private String FileId;
    /**
     * Level and PageNo are strings, so callers must parse them before comparing numerically,
     * because as text "12" sorts before "9".
     */
    private String Level;
    private String PageNo;
    private String Title;
    private String Content;

    public String getUserId() {
        return UserId;
    }

    /**
     * The parameters are lower-case, so each setter assigns the capitalised field without this.
     */
    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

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
}
