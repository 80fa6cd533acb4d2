/*
 * Loads the data for the exhibition screens. Each public method asks the ServiceFactory singleton
 * for an ExService, sends one request built from its arguments, and hands the result to a callback
 * on the view it was given. Every request uses the same chain: the service call, then
 * TransformUtil.defaultSchedulers(), then the view's own bind() transformer, then an
 * HttpResultSubscriber subclass whose onSuccess forwards to the view. The class holds no fields,
 * so calls share no state and may come in any order, and each call touches only the view passed to
 * it.
 */
package cn.sellario.zixun.ui.exhibition.presenter;

import cn.sellario.zixun.bean.BannerBean;
import cn.sellario.zixun.bean.ClassBean;
import cn.sellario.zixun.bean.MagazineBean;
import cn.sellario.zixun.bean.NewsBean;
import cn.sellario.zixun.bean.NewsDetailBean;
import cn.sellario.zixun.bean.WebPageBean;
import cn.sellario.zixun.factory.HttpResultSubscriber;
import cn.sellario.zixun.factory.ServiceFactory;
import cn.sellario.zixun.ui.exhibition.apiservice.ExService;
import cn.sellario.zixun.ui.exhibition.interfaces.IExView;
import cn.sellario.zixun.ui.exhibition.interfaces.IIntroView;
import cn.sellario.zixun.ui.exhibition.interfaces.IMagazineView;
import cn.sellario.zixun.ui.home.interfaces.IDetailView;
import cn.sellario.zixun.utils.TransformUtil;
import cn.sellario.zixun.vo.BannerResp;
import cn.sellario.zixun.vo.ClassResp;
import cn.sellario.zixun.vo.MagazineResp;
import cn.sellario.zixun.vo.NewsDetailResp;
import cn.sellario.zixun.vo.NewsResp;
import cn.sellario.zixun.vo.PageNoResp;

import java.util.List;

/**
 * Because each method takes its view as an argument and captures it in the subscriber, one
 * instance can serve several views.
 */
public class ExPresenter {
    /**
     * 获取轮播图数据
     */
    public void getBanner(final IExView iExView, BannerResp bannerResp) {
        // A new service is requested on every call. The view is also the subscriber's first
        // argument, and false is its second, as in the other three IExView requests; the detail,
        // page and magazine requests pass true instead.
        ServiceFactory.getInstance().createService(ExService.class).getBanner(bannerResp).compose(TransformUtil.defaultSchedulers())
                .compose(iExView.bind())
                .subscribe(new HttpResultSubscriber<List<BannerBean>>(iExView, false) {
                    @Override
                    public void onSuccess(List<BannerBean> bannerlvo) {
                        // A null list stops here, so getBannerSuccess is only called with a
                        // non-null list, though that list may be empty.
                        if (bannerlvo == null) return;
                        iExView.getBannerSuccess(bannerlvo);
                    }

                    // On failure no view method is called, and this holds for every request in
                    // this class.
                    @Override
                    public void onFailer(Throwable e) {

                    }
                });

    }

    /**
     * 获取分类标题数据
     */
    public void getNewsPager(final IExView iExView, ClassResp classResp) {
        // This uses the same chain as getBanner, with classResp as the request and getClassSuccess
        // as the target.
        ServiceFactory.getInstance().createService(ExService.class).getNewsPager(classResp).compose(TransformUtil.defaultSchedulers())
                .compose(iExView.bind())
                .subscribe(new HttpResultSubscriber<List<ClassBean>>(iExView, false) {
                    @Override
                    public void onSuccess(List<ClassBean> classBeans) {
                        if (classBeans == null) return;
                        iExView.getClassSuccess(classBeans);
                    }

                    @Override
                    public void onFailer(Throwable e) {

                    }
                });

    }

    /**
     * 获取新闻数据数据
     */
    public void getNews(final IExView iExView, NewsResp newsResp) {
        // This hits the same endpoint as getNewsActivity, and the two differ only in their
        // callback. A view that uses both can tell the results apart by whether getNewsSuccess or
        // getNewsActSuccess fires.
        ServiceFactory.getInstance().createService(ExService.class).getNews(newsResp).compose(TransformUtil.defaultSchedulers())
                .compose(iExView.bind())
                .subscribe(new HttpResultSubscriber<List<NewsBean>>(iExView, false) {
                    @Override
                    public void onSuccess(List<NewsBean> newsBeans) {
                        if (newsBeans == null) return;
                        iExView.getNewsSuccess(newsBeans);
                    }

                    @Override
                    public void onFailer(Throwable e) {

                    }
                });

    }

    /**
     * 获取活动列表
     */
    public void getNewsActivity(final IExView iExView, NewsResp newsResp) {
        // This reuses ExService.getNews with the caller's NewsResp as it stands; only the callback
        // differs from getNews.
        ServiceFactory.getInstance().createService(ExService.class).getNews(newsResp).compose(TransformUtil.defaultSchedulers())
                .compose(iExView.bind())
                .subscribe(new HttpResultSubscriber<List<NewsBean>>(iExView, false) {
                    @Override
                    public void onSuccess(List<NewsBean> newsBeans) {
                        if (newsBeans == null) return;
                        iExView.getNewsActSuccess(newsBeans);
                    }

                    @Override
                    public void onFailer(Throwable e) {

                    }
                });

    }

    /**
     * 获取新闻详情数据
     */
    public void getNewsDetail(final IDetailView iDetailView, String id) {
        // The id string is wrapped in a new NewsDetailResp, and here the subscriber gets true as
        // its second argument, unlike the IExView requests.
        ServiceFactory.getInstance().createService(ExService.class).getNewsDetail(new NewsDetailResp(id)).compose(TransformUtil.defaultSchedulers())
                .compose(iDetailView.bind())
                .subscribe(new HttpResultSubscriber<NewsDetailBean>(iDetailView,true) {
                    @Override
                    public void onSuccess(NewsDetailBean detailLvo) {
                        // There is no null check here, unlike the IExView list requests, so the
                        // bean is passed on exactly as the subscriber delivers it.
                        iDetailView.getNewsDetailSuccess(detailLvo);
                    }

                    @Override
                    public void onFailer(Throwable e) {

                    }
                });

    }

    /**
     * 获取HTML页面数据
     */
    public void getPage(final IIntroView iIntroView, String pageNo) {
        // pageNo is wrapped in a PageNoResp, and iIntroView supplies both the bind() transformer
        // and the subscriber's view.
        ServiceFactory.getInstance().createService(ExService.class).getPage(new PageNoResp(pageNo)).compose(TransformUtil.defaultSchedulers())
                .compose(iIntroView.bind())
                .subscribe(new HttpResultSubscriber<WebPageBean>(iIntroView,true) {
                    @Override
                    public void onSuccess(WebPageBean pageLvo) {
                        iIntroView.getWebSuccess(pageLvo);
                    }

                    @Override
                    public void onFailer(Throwable e) {

                    }
                });

    }

    /**
     * 获取杂志精选数据
     */
    public void getMagazine(final IMagazineView iMagazineView, int pageNum) {
        // pageNum goes into a new MagazineResp unchanged. The caller chooses which page to ask
        // for, and this method keeps no page count of its own.
        ServiceFactory.getInstance().createService(ExService.class).getMagazine(new MagazineResp(pageNum)).compose(TransformUtil.defaultSchedulers())
                .compose(iMagazineView.bind())
                .subscribe(new HttpResultSubscriber<List<MagazineBean>>(iMagazineView,true) {
                    @Override
                    public void onSuccess(List<MagazineBean> magazineLvoList) {
                        // The list goes straight to getSuccess without the null check that the
                        // IExView methods use.
                        iMagazineView.getSuccess(magazineLvoList);
                    }

                    // As elsewhere in this class, a failed magazine request leaves the view
                    // untouched.
                    @Override
                    public void onFailer(Throwable e) {

                    }
                });

    }

}
