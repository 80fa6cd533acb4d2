/*
 * Holds one dictionary entry (DicId, DicCode and DicValue) and inherits the selection flag from
 * ChooseBean, so each entry carries its own chosen state.
 */
package cn.sellario.zixun.bean;

public class ClassTypeBean extends ChooseBean {
    private String DicId;
    private String DicCode;
    private String DicValue;

    public String getDicId() {
        return DicId;
    }

    public void setDicId(String dicId) {
        DicId = dicId;
    }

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
}
