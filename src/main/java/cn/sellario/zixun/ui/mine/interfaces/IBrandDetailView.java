/*
 * Callback contract through which a view receives one BrandDetailBean on success.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.BrandDetailBean;

public interface IBrandDetailView extends IBaseView {
    void getBrandDetailSuccess(BrandDetailBean bean);
}
