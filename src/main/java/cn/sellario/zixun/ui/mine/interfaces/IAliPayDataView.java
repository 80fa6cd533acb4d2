/*
 * View contract with two success callbacks, one taking an OrderStringBean and the other the nested
 * OrdersStringBean type of WeChatPayOrderBean.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.OrderStringBean;
import cn.sellario.zixun.bean.WeChatPayOrderBean;

public interface IAliPayDataView extends IBaseView {
    void getOrderInfoSuccess(OrderStringBean orderInfo);

    void getWxPayInfoSuccess(WeChatPayOrderBean.OrdersStringBean bean);
}
