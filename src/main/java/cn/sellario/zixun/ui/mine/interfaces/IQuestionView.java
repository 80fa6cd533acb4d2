/*
 * Callback contract with two methods: one receives a QuestionBean list, the other the
 * SaveRegisterBean handed to saveSuccess.
 */
package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.QuestionBean;
import cn.sellario.zixun.bean.SaveRegisterBean;

import java.util.List;

public interface IQuestionView extends IBaseView{
    void getQuestionSuccess(List<QuestionBean> list);
    void saveSuccess(SaveRegisterBean bean);
}
