/*
 * Callbacks that ExhibitionFragment implements, one for each result of its request chain:
 * categories, banners, the paged news list and the activity news.
 */
package cn.sellario.zixun.ui.exhibition.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.BannerBean;
import cn.sellario.zixun.bean.ClassBean;
import cn.sellario.zixun.bean.NewsBean;

import java.util.List;

public interface IExView extends IBaseView {

    void getClassSuccess(List<ClassBean> classBeans);

    void getBannerSuccess(List<BannerBean> bannerBeans);

    void getNewsSuccess(List<NewsBean> newsBeans);

    void getNewsActSuccess(List<NewsBean> newsBeans);

}
