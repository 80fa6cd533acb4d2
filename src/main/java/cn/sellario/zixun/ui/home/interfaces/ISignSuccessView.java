/*
 * MainPresenter.saveActivitySign calls SignSuccess once the activity registration request
 * succeeds.
 */
package cn.sellario.zixun.ui.home.interfaces;

import cn.sellario.zixun.base.IBaseView;

public interface ISignSuccessView extends IBaseView {
    void SignSuccess();
}
