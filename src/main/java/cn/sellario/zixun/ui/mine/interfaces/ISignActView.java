/*
 * Callback contract, extending IBaseView, through which a view receives a list of
 * RegisterActivityBean items.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.RegisterActivityBean;

import java.util.List;

public interface ISignActView extends IBaseView {
    void getSuccess(List<RegisterActivityBean> list);
}
