package cn.sellario.zixun.ui.login.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.UserBean;

/**
 * Log in by password or by code, and reset the password.
 */
public interface ILoginView extends IBaseView {
    /**
     * Called once the server accepted the request for a code.
     */
    void getCodeSuccess();

    void loginSuccess(UserBean bean);

    void editPwdSuccess();
}
