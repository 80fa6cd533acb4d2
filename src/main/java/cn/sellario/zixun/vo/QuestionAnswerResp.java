/*
 * Bundles a pre-registration entity and its list of answers with the current user's id for
 * submission.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.bean.AnswerBean;
import cn.sellario.zixun.bean.PreRegisterBean;
import cn.sellario.zixun.cache.UserCache;

import java.util.List;

/*问卷调查提交*/
public class QuestionAnswerResp {

    /**
     * Read from the cache as each instance is created; it is "" when no user is cached, and with
     * no setter it cannot be changed afterwards.
     */
    private String userId = UserCache.getUser() == null ? "" : UserCache.getUser().getUserId();

    private PreRegisterBean entity;

    private List<AnswerBean> lst;

    public QuestionAnswerResp(PreRegisterBean entity, List<AnswerBean> lst) {
        this.entity = entity;
        this.lst = lst;
    }

    public void setEntity(PreRegisterBean entity) {
        this.entity = entity;
    }

    public PreRegisterBean getEntity() {
        return entity;
    }

    public List<AnswerBean> getLst() {
        return lst;
    }

    public void setLst(List<AnswerBean> lst) {
        this.lst = lst;
    }
}
