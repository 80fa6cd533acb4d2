/*
 * Adds a handbookId to SellerCommonResp, set by the constructor.
 */
package cn.sellario.zixun.vo;

public class ImageHandResp extends SellerCommonResp {
    private String handbookId;

    public ImageHandResp(String handbookId) {
        this.handbookId = handbookId;
    }
}
