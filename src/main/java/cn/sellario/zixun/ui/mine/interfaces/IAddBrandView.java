package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;

/**
 * View for saving a brand; delSuccess passes back the position from the caller.
 */
public interface IAddBrandView extends IBaseView {
    void saveSuccess();
    void delSuccess(int position);
}
