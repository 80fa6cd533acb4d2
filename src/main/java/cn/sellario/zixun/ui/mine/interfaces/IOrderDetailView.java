/*
 * Callback contract through which a view receives one OrderDetailBean on success.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.OrderDetailBean;

public interface IOrderDetailView extends IBaseView {
    void getSuccess(OrderDetailBean orderDetail);
}
