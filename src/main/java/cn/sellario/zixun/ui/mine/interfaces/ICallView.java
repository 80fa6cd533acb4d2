/*
 * Callback contract that delivers a phone string to the implementing view.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;

public interface ICallView extends IBaseView {
    void getSuccess(String phone);
}
