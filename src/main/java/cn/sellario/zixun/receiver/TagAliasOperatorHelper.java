package cn.sellario.zixun.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets or deletes the JPush alias of the logged-in user; each request gets its own sequence number.
 */
public class TagAliasOperatorHelper {

    /**
     * Public and shared. Each alias set or delete raises it, so the next request gets a new
     * number.
     */
    public static int sequence = 1;

    private static TagAliasOperatorHelper mInstance;

    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * action 2 sets the alias, 3 deletes it; other actions and tag actions are ignored.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // Tag actions return here without using up a sequence number.
        if (!tagAliasBean.isAliasAction) {
            return;
        }
        switch (tagAliasBean.action) {
            case 2:
                JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                break;
            case 3:
                JPushInterface.deleteAlias(context, sequence);
                break;
            default:
                return;
        }
        // Raises the static counter, not the parameter. Ignored actions never reach this line.
        TagAliasOperatorHelper.sequence++;
    }

    /** Sets the alias to the logged-in user's id (action 2). */
    public void setAlias(Context context, String alias) {
        TagAliasBean tagAliasBean = new TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.isAliasAction = true;
        tagAliasBean.alias = alias;
        // Passes the current static sequence.
        handleAction(context, sequence, tagAliasBean);
    }

    public static class TagAliasBean {
        public int action;
        public boolean isAliasAction;
        public String alias;
    }
}
