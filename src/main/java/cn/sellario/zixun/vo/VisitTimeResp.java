/*
 * Wraps one dictionary type code, set in the constructor.
 */
package cn.sellario.zixun.vo;

public class VisitTimeResp {

    private String dicTypeCode;

    public VisitTimeResp(String dicTypeCode) {
        this.dicTypeCode = dicTypeCode;
    }

}
