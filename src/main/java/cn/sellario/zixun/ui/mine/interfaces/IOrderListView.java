/*
 * Callback contract, extending IBaseView, through which a view receives a list of OrderBean items.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.OrderBean;

import java.util.List;

public interface IOrderListView extends IBaseView {
    void getSuccess(List<OrderBean> orderList);
}
