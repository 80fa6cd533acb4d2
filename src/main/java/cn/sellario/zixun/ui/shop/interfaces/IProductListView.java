/*
 * View callback through which ShopPresenter.getProductList delivers one page of products.
 */
package cn.sellario.zixun.ui.shop.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.ProductBean;

import java.util.List;

public interface IProductListView extends IBaseView {
    void getProductListSuccess(List<ProductBean> data);
}
