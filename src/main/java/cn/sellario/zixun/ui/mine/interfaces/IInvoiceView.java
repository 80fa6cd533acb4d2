/*
 * Callback contract with two methods: one receives a single InvoiceBean, the other reports a save
 * without data.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.InvoiceBean;

public interface IInvoiceView extends IBaseView {
    void getInvoiceSuccess(InvoiceBean invoiceBean);
    void saveSuccessView();
}
