/*
 * Base for dialogs tied to a FragmentActivity. It keeps the activity's layout inflater and
 * defaults to the full-screen style. setContentView with a width and height inflates a layout,
 * sizes the window and binds the subclass's ButterKnife fields to the inflated view.
 */
package cn.sellario.zixun.base;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import cn.sellario.zixun.R;

/**
 * Dialog基类
 */
public class BaseDialog extends Dialog {

    public FragmentActivity mActivity;
    public LayoutInflater mInflater;

    /**
     * Same values as ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT, for the width and
     * height arguments below.
     */
    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;

    public BaseDialog(FragmentActivity activity) {
        super(activity, R.style.FullScreenDialog);
        this.mActivity = activity;
        mInflater = activity.getLayoutInflater();
    }

    public BaseDialog(FragmentActivity activity, int theme) {
        super(activity, theme);
        this.mActivity = activity;
        mInflater = activity.getLayoutInflater();
    }

    protected void setAnimations(int id) {
        getWindow().setWindowAnimations(id);
    }

    protected void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void setContentView(int layoutResID, int width, int height) {
        setContentView(layoutResID, width, height, true);
    }

    public void setContentView(int layoutResID, int width, int height, boolean isCanceledOnTouchOutside) {
        setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        // Inflated with a null parent, so the root's own layout params are dropped and the window
        // size set below decides the dialog size.
        View view = mInflater.inflate(layoutResID, null);
        setContentView(view);
        // Set after the content is in place, so these are the final window dimensions.
        getWindow().setLayout(width, height);
        ButterKnife.bind(this, view);
    }
}
