/*
 * Carries phone, password, verification code and user type in package-private fields that only the
 * constructor sets.
 */
package cn.sellario.zixun.vo;

public class EditPwdResp {

    /**
     * phone :
     * userPwd :
     * verifyCode : validCode
     */

    String phone;
    String userPwd;
    String verifyCode;
    String userType;

    public EditPwdResp(String phone, String userPwd, String verifyCode, String userType) {
        this.phone = phone;
        this.userPwd = userPwd;
        this.verifyCode = verifyCode;
        this.userType = userType;
    }
}
