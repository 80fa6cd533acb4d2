/*
 * View callback that receives one loaded WebPageBean.
 */
package cn.sellario.zixun.ui.exhibition.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.WebPageBean;

public interface IIntroView extends IBaseView {

    void getWebSuccess(WebPageBean webPageBean);

}
