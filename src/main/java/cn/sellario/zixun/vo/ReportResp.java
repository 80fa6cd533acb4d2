/*
 * Adds a data id, a reason and content text to SellerCommonResp; all three fields are set only in
 * the constructor.
 */
package cn.sellario.zixun.vo;

public class ReportResp extends SellerCommonResp {

    private String dataId;

    private String hateReason;

    private String content;

    public ReportResp(String dataId, String hateReason, String content) {

        this.dataId = dataId;
        this.hateReason = hateReason;
        this.content = content;
    }
}
