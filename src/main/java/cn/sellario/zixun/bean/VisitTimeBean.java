/*
 * Holds one visit-time dictionary entry: its id, code and display value, all Strings with plain
 * accessors and no checks.
 */
package cn.sellario.zixun.bean;

public class VisitTimeBean {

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
