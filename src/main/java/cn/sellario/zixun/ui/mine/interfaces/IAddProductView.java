package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;

/**
 * View for saving a product; delSuccess passes back the position.
 */
public interface IAddProductView extends IBaseView{
    void saveSuccess();
    void delSuccess(int position);
}
