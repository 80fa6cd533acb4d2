/*
 * Receives comment results from MainPresenter: a page of comments, one newly saved comment, and a
 * saved reply with the caller's list index returned unchanged.
 */
package cn.sellario.zixun.ui.home.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.CommentRepBean;
import cn.sellario.zixun.bean.DiscussBean;

import java.util.List;

public interface IDiscussView extends IBaseView {
    void getDiscussListSuccess(List<DiscussBean> beans);

    void saveCommentSuccess(DiscussBean beans);

    void saveCommentRepSuccess(CommentRepBean beans,int index);
}
