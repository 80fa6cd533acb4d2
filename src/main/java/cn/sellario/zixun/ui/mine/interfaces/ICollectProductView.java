/*
 * Callback contract, extending IBaseView, through which a view receives a list of ProductBean
 * items.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.ProductBean;

import java.util.List;

public interface ICollectProductView extends IBaseView {
    void getProductSuccess(List<ProductBean> list);
}
