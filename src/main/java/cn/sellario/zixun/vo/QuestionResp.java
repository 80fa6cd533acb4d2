/*
 * Adds an exhibition id and a theme type to UserResp, so each instance also carries the cached
 * user id, type and phone captured by the parent's field initializers.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.bean.UserBean;

/**
 * 上传问卷
 */

public class QuestionResp extends UserResp {

    private String exhibitionId;

    private String themeType;

    public QuestionResp(UserBean bean, String exhibitionId, String themeType) {
        super(bean);
        this.exhibitionId = exhibitionId;
        this.themeType = themeType;
    }

    /**
     * Implicitly calls UserResp's no-argument constructor, so entity stays null.
     */
    public QuestionResp(String exhibitionId, String themeType) {
        this.exhibitionId = exhibitionId;
        this.themeType = themeType;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getThemeType() {
        return themeType;
    }

    public void setThemeType(String themeType) {
        this.themeType = themeType;
    }
}
