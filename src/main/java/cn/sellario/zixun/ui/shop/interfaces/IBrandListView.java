/*
 * View callback through which ShopPresenter.getBrandList delivers one page of brands.
 */
package cn.sellario.zixun.ui.shop.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.BrandBean;

import java.util.List;

public interface IBrandListView extends IBaseView {
    void getBrandListSuccess(List<BrandBean> data);
}
