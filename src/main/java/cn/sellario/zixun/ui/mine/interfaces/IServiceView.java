/*
 * Callback contract with three success methods: two each receive a URL string, the third a
 * BoothBean.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.BoothBean;

public interface IServiceView extends IBaseView {
    void getDesignPicSuccess(String url);
    void getInviteCardSuccess(String url);
    void getBoothSuccess(BoothBean bean);
}
