/*
 * Callback contract, extending IBaseView, through which a view receives a list of RecordBean
 * items.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.RecordBean;

import java.util.List;

public interface IExRecordView extends IBaseView {
    void getExRecordSuccess(List<RecordBean> list);
}
