/*
 * Callback contract through which a view receives one LevelInfoBean on success.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.LevelInfoBean;

public interface ILevelView extends IBaseView {
    void getLevelInfoSuccess(LevelInfoBean bean);
}
