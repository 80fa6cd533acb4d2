/*
 * Adds an integer message status to SellerCommonResp. The status is given to the constructor and
 * can be read or replaced afterwards through its getter and setter.
 */
package cn.sellario.zixun.vo;

/*查看消息*/
public class MessageResp extends SellerCommonResp {
    private int msssageStatus;

    public MessageResp(int msssageStatus) {
        this.msssageStatus = msssageStatus;
    }

    public int getMsssageStatus() {
        return msssageStatus;
    }

    public void setMsssageStatus(int msssageStatus) {
        this.msssageStatus = msssageStatus;
    }
}
