/*
 * Binds WelComeActivity's image view and skip view, and routes a debounced click on the skip view
 * to onClick, which takes no argument. The skip view is also kept here so that unbind, which may
 * run once, can detach its listener after clearing the activity's fields.
 */
package cn.sellario.zixun.ui.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class WelComeActivity_ViewBinding implements Unbinder {
    private WelComeActivity target;

    private View tvCloseView;

    /**
     * Looks views up from the decor view, so the layout must already be set.
     */
    public WelComeActivity_ViewBinding(WelComeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelComeActivity_ViewBinding(final WelComeActivity target, View source) {
        this.target = target;

        View view;
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        // One lookup serves both the field and the listener; castView fails if the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        WelComeActivity target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivThumb = null;
        target.tvClose = null;

        // Without this, the listener would keep a reference to the activity after unbinding.
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
    }
}
