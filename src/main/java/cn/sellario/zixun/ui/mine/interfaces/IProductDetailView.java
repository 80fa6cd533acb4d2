/*
 * Callback contract through which a view receives one ProductDetailBean on success.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.ProductDetailBean;

public interface IProductDetailView extends IBaseView {
    void getProductDetailSuccess(ProductDetailBean bean);
}
