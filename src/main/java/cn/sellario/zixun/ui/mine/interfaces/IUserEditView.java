/*
 * Callback contract that hands the view the UserBean passed to saveSuccess.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.UserBean;

public interface IUserEditView extends IBaseView {
    void saveSuccess(UserBean bean);
}
