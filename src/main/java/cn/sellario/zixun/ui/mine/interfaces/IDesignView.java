/*
 * Callback contract with two methods: one receives a DesignPictureBean list, the other reports a
 * save without data.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.DesignPictureBean;

import java.util.List;

public interface IDesignView extends IBaseView {
    void getSuccess(List<DesignPictureBean> list);
    void saveSuccess();
}
