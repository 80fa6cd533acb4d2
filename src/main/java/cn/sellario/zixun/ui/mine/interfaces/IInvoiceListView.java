/*
 * Callback contract, extending IBaseView, through which a view receives a list of InvoiceBean
 * items.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.InvoiceBean;

import java.util.List;

public interface IInvoiceListView extends IBaseView {
    void getInvoiceListSuccess(List<InvoiceBean> list);
}
