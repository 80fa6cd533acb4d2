/*
 * Callback contract, extending IBaseView, through which a view receives a list of BrandBean items.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.BrandBean;

import java.util.List;

public interface ICollectBrandView extends IBaseView {
    void getBrandSuccess(List<BrandBean> list);
}
