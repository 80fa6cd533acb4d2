/*
 * Groups a phone number, verification code and user type, set by the constructor; the fields are
 * package-private.
 */
package cn.sellario.zixun.vo;

public class VCodeLoginResp {
    String phone; //手机号
    String verifyCode;//验证码
    String userType;//用户类别

    public VCodeLoginResp(String phone, String verifyCode, String userType) {
        this.phone = phone;
        this.verifyCode = verifyCode;
        this.userType = userType;
    }
}
