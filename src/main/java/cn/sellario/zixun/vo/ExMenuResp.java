/*
 * Fixes parentNo and themeType at "1", beside BaseResp's languageType.
 */
package cn.sellario.zixun.vo;

public class ExMenuResp extends BaseResp{

    /**
     * parentNo : 1
     * themeType : 1
     */

    private String parentNo = "1";
    private String themeType = "1";
}
