/*
 * Callback contract, extending IBaseView, through which a view receives a list of NewsBean items.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.NewsBean;

import java.util.List;

public interface ICollectNewsView extends IBaseView {
    void getNewsSuccess(List<NewsBean> list);
}
