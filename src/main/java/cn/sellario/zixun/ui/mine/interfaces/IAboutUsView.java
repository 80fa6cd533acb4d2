/*
 * Callback contract through which a view receives an AboutBean on success.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.AboutBean;

public interface IAboutUsView extends IBaseView {
    void getInfoSuccess(AboutBean bean);
}
