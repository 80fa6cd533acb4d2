/*
 * Callback contract through which a view receives one NewsDetailBean on success.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.NewsDetailBean;

public interface INewsDetailView  extends IBaseView {
    void getNewsDetailSuccess(NewsDetailBean bean);
}
