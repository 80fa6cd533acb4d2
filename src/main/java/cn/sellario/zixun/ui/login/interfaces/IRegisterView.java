package cn.sellario.zixun.ui.login.interfaces;

import cn.sellario.zixun.base.IBaseView;

/**
 * Registration: told when the verification code was sent and when the account was created.
 */
public interface IRegisterView extends IBaseView {
    void getCodeSuccess();

    /**
     * Called after the account is created. No user data comes back.
     */
    void registerSuccess();
}
