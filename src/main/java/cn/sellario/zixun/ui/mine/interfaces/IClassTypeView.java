/*
 * Callback contract with two getSuccess overloads; both receive a ClassTypeBean list, and the
 * second also carries a flag string.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.ClassTypeBean;

import java.util.List;

public interface IClassTypeView extends IBaseView {
    void getSuccess(List<ClassTypeBean> list);
    void getSuccess(List<ClassTypeBean> list, String flag);
}
