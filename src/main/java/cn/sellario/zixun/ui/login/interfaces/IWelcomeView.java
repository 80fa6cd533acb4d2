package cn.sellario.zixun.ui.login.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.BannerBean;
import cn.sellario.zixun.bean.FileIdBean;

import java.util.List;

/**
 * Start screen: receives the welcome image and the exhibition menu.
 */
public interface IWelcomeView extends IBaseView {
    void getPicSuccess(FileIdBean bean);

    /**
     * The presenter drops a null list, so list is never null here.
     */
    void getMenuSuccess(List<BannerBean> list);
}
