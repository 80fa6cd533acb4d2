/*
 * Callback contract, extending IBaseView, through which a view receives a list of ImageHandBean
 * items.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.ImageHandBean;

import java.util.List;

public interface IImageHandView extends IBaseView {
    void getImageListSuccess(List<ImageHandBean> list);
}
