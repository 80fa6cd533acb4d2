/*
 * Callback contract with one method, getRegisterTheme, which receives a list of RegisterThemeBean
 * items from its caller.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.RegisterThemeBean;

import java.util.List;

public interface IRegisterThemeView extends IBaseView {
    void getRegisterTheme(List<RegisterThemeBean> list);
}
