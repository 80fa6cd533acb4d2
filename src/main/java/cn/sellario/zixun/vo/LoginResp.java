/*
 * Bundles a user code, password and user type, set by the constructor; the fields are
 * package-private, so other classes in this package can also read or change them.
 */
package cn.sellario.zixun.vo;

public class LoginResp {
    String userCode;
    String userPwd;
    String userType;//用户类别

    public LoginResp(String userCode, String userPwd, String userType) {
        this.userCode = userCode;
        this.userPwd = userPwd;
        this.userType = userType;
    }
}
