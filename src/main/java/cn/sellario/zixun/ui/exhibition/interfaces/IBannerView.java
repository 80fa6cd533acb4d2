/*
 * View callback for screens that need only the banner list once it has loaded.
 */
package cn.sellario.zixun.ui.exhibition.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.BannerBean;

import java.util.List;

public interface IBannerView extends IBaseView {

    void getBannerSuccess(List<BannerBean> bannerBeans);

}
