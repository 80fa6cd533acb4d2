/*
 * Carries a parentNo on top of the languageType that BaseResp sets.
 */
package cn.sellario.zixun.vo;

public class BannerResp extends BaseResp {

    /**
     * parentNo : 1
     */

    private String parentNo;

    public BannerResp(String parentNo) {
        super();
        this.parentNo = parentNo;
    }
}
