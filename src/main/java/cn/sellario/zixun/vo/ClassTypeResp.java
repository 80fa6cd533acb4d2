/*
 * Carries dicTypeCode, which only the constructor sets, beside a startsWith field.
 */
package cn.sellario.zixun.vo;

public class ClassTypeResp {
    private String dicTypeCode;

    private String startsWith;

    public ClassTypeResp(String dicTypeCode) {
        this.dicTypeCode = dicTypeCode;
    }
}
