/*
 * Asks for one newsType, plus the languageType set by BaseResp.
 */
package cn.sellario.zixun.vo;

public class ClassResp extends BaseResp {

    /**
     * newsType : 4
     */

    private String newsType;

    public ClassResp(String newsType) {
        super();
        this.newsType = newsType;
    }
}
