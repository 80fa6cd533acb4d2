/*
 * Callback contract, extending IBaseView, through which a view receives a list of VisitTimeBean
 * items.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.VisitTimeBean;

import java.util.List;

public interface IVisitTimeView extends IBaseView {
    void getVisitTimeSuccess(List<VisitTimeBean> list);
}
