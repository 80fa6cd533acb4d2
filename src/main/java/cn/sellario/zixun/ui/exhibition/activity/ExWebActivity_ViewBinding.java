/*
 * Sets ExWebActivity's title, progress bar and root layout fields from the views with matching
 * ids, and routes clicks on tv_right_bar to onViewClicked. The one-argument constructor searches
 * the activity's decor view. A missing or mistyped view throws with a message naming the field or
 * method. unbind clears those fields and removes the click listener.
 */
package cn.sellario.zixun.ui.exhibition.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class ExWebActivity_ViewBinding implements Unbinder {
    private ExWebActivity target;

    /**
     * Kept so unbind can detach the click listener set on it.
     */
    private View tvRightBarView;

    @UiThread
    public ExWebActivity_ViewBinding(ExWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExWebActivity_ViewBinding(final ExWebActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_right_bar, "method 'onViewClicked'");
        tvRightBarView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // then forwards the click to target.onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExWebActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.progress = null;
        target.rlRoot = null;

        // The listener refers to the activity through target, so removing it lets the view stop
        // holding the activity.
        tvRightBarView.setOnClickListener(null);
        tvRightBarView = null;
    }
}
