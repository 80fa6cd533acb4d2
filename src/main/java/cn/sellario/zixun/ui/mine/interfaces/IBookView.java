/*
 * Callback contract, extending IBaseView, through which a view receives a list of HandBookBean
 * items.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.HandBookBean;

import java.util.List;

public interface IBookView extends IBaseView {
    void getSuccess(List<HandBookBean> list);
}
