/*
 * Holds an audience registration id, an amount and a pay flag, all as Strings with plain
 * accessors; the amount is not parsed, so any arithmetic needs the caller to convert it.
 */
package cn.sellario.zixun.bean;

public class SaveRegisterBean {

    private String AudienceRegistId;
    private String Amount;
    private String IsPay;

    public String getIsPay() {
        return IsPay;
    }

    public void setIsPay(String isPay) {
        IsPay = isPay;
    }

    public String getAudienceRegistId() {
        return AudienceRegistId;
    }

    public void setAudienceRegistId(String audienceRegistId) {
        AudienceRegistId = audienceRegistId;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }
}
