/*
 * Callback contract whose single method hands an untyped Object result to the view.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;

public interface IBoothSaveSuccessView extends IBaseView {
    void saveSuccess(Object result);
}
