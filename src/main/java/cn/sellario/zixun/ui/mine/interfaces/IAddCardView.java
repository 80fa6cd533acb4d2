package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;

/**
 * View told when a card save finishes, with the position given by the caller.
 */
public interface IAddCardView extends IBaseView {
    void saveCardSuccess(int position);
}
