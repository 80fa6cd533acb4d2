/*
 * Receives the ClassBean list from MainPresenter.getNewsPager, which calls it only for a non-null
 * list.
 */
package cn.sellario.zixun.ui.home.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.ClassBean;

import java.util.List;

public interface IHomeView extends IBaseView {
    void getNewsPagerSuccess(List<ClassBean> beans);
}
