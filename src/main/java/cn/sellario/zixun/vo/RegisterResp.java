/*
 * Groups a phone number, password, verification code and user type, set by the constructor; the
 * package-private fields are also reachable from other classes in this package.
 */
package cn.sellario.zixun.vo;

public class RegisterResp {
    String phone; //手机号
    String userPwd;
    String verifyCode;//验证码
    String userType;//用户类别

    public RegisterResp(String phone, String userPwd, String verifyCode, String userType) {
        this.phone = phone;
        this.userPwd = userPwd;
        this.verifyCode = verifyCode;
        this.userType = userType;
    }
}
