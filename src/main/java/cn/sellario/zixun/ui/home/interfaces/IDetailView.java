/*
 * Callbacks a detail screen implements: MainPresenter.getNewsDetail delivers a NewsDetailBean, and
 * saveLike, saveCollection and delCollection report success without a payload.
 */
package cn.sellario.zixun.ui.home.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.BrandDetailBean;
import cn.sellario.zixun.bean.NewsDetailBean;
import cn.sellario.zixun.bean.ProductDetailBean;

public interface IDetailView extends IBaseView {
    void getNewsDetailSuccess(NewsDetailBean beans);

    void getBrandDetailSuccess(BrandDetailBean beans);

    void getProductDetailSuccess(ProductDetailBean beans);

    void saveLikeSuccess();

    void saveCollectSuccess();

    void deleCollectSuccess();

    void saveReportSuccess();
}
