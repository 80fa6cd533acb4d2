/*
 * Receives banner and news lists from MainPresenter.getBanner and getNews, each of which calls it
 * only with a non-null list.
 */
package cn.sellario.zixun.ui.home.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.BannerBean;
import cn.sellario.zixun.bean.NewsBean;

import java.util.List;

public interface INewsView extends IBaseView {
    void getBannerSuccess(List<BannerBean> beans);

    void getNewsSuccess(List<NewsBean> beans);
}
