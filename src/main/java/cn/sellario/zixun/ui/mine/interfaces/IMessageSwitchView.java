package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;

/**
 * View told when a message switch changes, with the status that was saved.
 */
public interface IMessageSwitchView extends IBaseView {
    void switchSuccess(int status);
}
