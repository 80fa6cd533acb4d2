/*
 * Callback contract through which a view receives a NewsBean list via getNewSuccess.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.NewsBean;

import java.util.List;

public interface IMyNewsView extends IBaseView {
    void getNewSuccess(List<NewsBean> newsBeans);
}
