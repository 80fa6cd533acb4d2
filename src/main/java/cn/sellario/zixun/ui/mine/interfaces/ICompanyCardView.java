/*
 * Callback contract, extending IBaseView, through which a view receives a list of CompanyCardBean
 * items.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.CompanyCardBean;

import java.util.List;

public interface ICompanyCardView extends IBaseView {
    void getCardSuccess(List<CompanyCardBean> list);
}
