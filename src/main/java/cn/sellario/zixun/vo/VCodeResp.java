/*
 * Groups a phone number, verification type and user type, set by the constructor; the fields are
 * package-private.
 */
package cn.sellario.zixun.vo;

/*验证码vo*/
public class VCodeResp {
    String phone; //手机号
    String verifyType;//验证类型
    String userType;//用户类别

    public VCodeResp(String phone, String verifyType, String userType) {
        this.phone = phone;
        this.verifyType = verifyType;
        this.userType = userType;
    }

}
