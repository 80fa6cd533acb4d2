/*
 * Extends ChooseBean with a dictionary code, a display value and a remark flag, all kept as
 * Strings with plain accessors.
 */
package cn.sellario.zixun.bean;

public class QuestionChooseBean extends ChooseBean{

    private String DicCode;
    private String DicValue;
    /**
     * IsRemark is a String, so callers compare its text rather than a boolean.
     */
    private String IsRemark;

    public String getDicCode() {
        return DicCode;
    }

    public void setDicCode(String dicCode) {
        DicCode = dicCode;
    }

    public String getDicValue() {
        return DicValue;
    }

    public void setDicValue(String dicValue) {
        DicValue = dicValue;
    }

    public String getIsRemark() {
        return IsRemark;
    }

    public void setIsRemark(String isRemark) {
        IsRemark = isRemark;
    }
}
