/*
 * Connects InviteActivity's annotated fields and its share click to views found under a root view,
 * and clears them again in unbind. Every lookup is required, so binding must happen after the
 * layout is set, and unbind may run only once.
 */
package cn.sellario.zixun.ui.mine.activity;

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

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View tvRightBarView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // With no root given, lookups search the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here, with the quoted field name in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
    target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
    // Kept so unbind can detach the listener after the target's field is nulled.
    tvRightBarView = view;
    // Debouncing drops rapid repeat taps, so a double tap starts one share.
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
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw above.
    this.target = null;

    target.tvTitle = null;
    target.progress = null;
    target.rlRoot = null;
    target.tvRightBar = null;

    tvRightBarView.setOnClickListener(null);
    tvRightBarView = null;
  }
}
