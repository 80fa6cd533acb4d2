/*
 * Runs the shop list requests and the category-type request, and passes each result to the view it
 * is given. Every method uses the same chain: create the Retrofit service through ServiceFactory,
 * build the request object, apply TransformUtil's default schedulers, apply the view's bind()
 * transformer, then subscribe with an HttpResultSubscriber whose onSuccess forwards the data. The
 * presenter keeps no fields, so one instance can serve several views.
 */
package cn.sellario.zixun.ui.shop.presenter;

import cn.sellario.zixun.bean.BrandBean;
import cn.sellario.zixun.bean.ClassTypeBean;
import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.bean.ProductBean;
import cn.sellario.zixun.factory.HttpResultSubscriber;
import cn.sellario.zixun.factory.ServiceFactory;
import cn.sellario.zixun.ui.mine.apiservice.MineSeivice;
import cn.sellario.zixun.ui.mine.interfaces.IClassTypeView;
import cn.sellario.zixun.ui.shop.apiservice.ShopService;
import cn.sellario.zixun.ui.shop.interfaces.IBrandListView;
import cn.sellario.zixun.ui.shop.interfaces.IProductListView;
import cn.sellario.zixun.utils.TransformUtil;
import cn.sellario.zixun.vo.BrandListResp;
import cn.sellario.zixun.vo.ClassTypeResp;
import cn.sellario.zixun.vo.ProductListResp;

import java.util.List;

public class ShopPresenter {

    /**
     * pageIndex is wrapped in a PagerBean. The subscriber's boolean argument is true only when
     * pageIndex is 1, so page 1 gives true and page 2 gives false.
     */
    public void getBrandList(IBrandListView iBrandListView, String condition, String themeType, String industryType, String investAmount, int pageIndex) {
        ServiceFactory.getInstance().createService(ShopService.class)
                .getBrandList(new BrandListResp(condition, themeType, industryType, investAmount, new PagerBean(pageIndex)))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iBrandListView.bind())
                .subscribe(new HttpResultSubscriber<List<BrandBean>>(iBrandListView, pageIndex == 1) {
                    @Override
                    public void onSuccess(List<BrandBean> data) {
                        iBrandListView.getBrandListSuccess(data);
                    }

                    // This override adds no failure handling of its own beyond what
                    // HttpResultSubscriber does.
                    @Override
                    public void onFailer(Throwable errorMgs) {

                    }
                });
    }

    /**
     * Same chain as getBrandList, with productType and isNew in place of industryType and
     * investAmount. The subscriber flag is again true only for page 1.
     */
    public void getProductList(IProductListView iProductListView, String condition, String themeType, String productType, String isNew, int pageIndex) {
        ServiceFactory.getInstance().createService(ShopService.class)
                .getProductList(new ProductListResp(condition, themeType, productType, isNew, new PagerBean(pageIndex)))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iProductListView.bind())
                .subscribe(new HttpResultSubscriber<List<ProductBean>>(iProductListView, pageIndex == 1) {
                    @Override
                    public void onSuccess(List<ProductBean> data) {
                        iProductListView.getProductListSuccess(data);
                    }

                    @Override
                    public void onFailer(Throwable errorMgs) {

                    }
                });
    }


    /**
     * Calls MineSeivice instead of ShopService, and the subscriber flag is always false here.
     * parentId is handed back with the result so the view can match the returned types to the
     * parent they were requested for.
     */
    public void getClassTypeList(IClassTypeView iClassTypeView, String parentId) {
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getClassType(new ClassTypeResp(parentId))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iClassTypeView.bind())
                .subscribe(new HttpResultSubscriber<List<ClassTypeBean>>(iClassTypeView, false) {
                    @Override
                    public void onSuccess(List<ClassTypeBean> data) {
                        // A null list is dropped, and the view is not called.
                        if (data == null) return;
                        iClassTypeView.getSuccess(data, parentId);
                    }

                    @Override
                    public void onFailer(Throwable errorMgs) {

                    }
                });
    }

}
