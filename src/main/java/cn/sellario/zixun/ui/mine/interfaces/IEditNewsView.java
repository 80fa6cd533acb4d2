package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;

/**
 * View told when news is added or deleted; delete passes back the position.
 */
public interface IEditNewsView extends IBaseView{
 void addNewsSuccess();
 void delNewsSuccess(int position);
}
