/*
 * Receives the VersionBean that MainPresenter.updateVersion fetches through MineSeivice.
 */
package cn.sellario.zixun.ui.home.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.VersionBean;

public interface IMainView extends IBaseView {
    void getVersionInfoSuccess(VersionBean bean);
}
