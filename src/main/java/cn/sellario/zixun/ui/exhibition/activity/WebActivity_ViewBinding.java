/*
 * Connects WebActivity to its layout. The constructor finds the title, progress bar and root
 * container, and routes right-bar clicks to onViewClicked through a debouncing listener. unbind
 * clears those fields and the listener, and may run only once.
 */
package cn.sellario.zixun.ui.exhibition.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View tvRightBarView;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // The right-bar view has no activity field. It is held here so that unbind can remove its
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "method 'onViewClicked'");
    tvRightBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Repeated unbind calls are rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.progress = null;
    target.rlRoot = null;

    // Removing the listener releases the activity captured by the click handler.
    tvRightBarView.setOnClickListener(null);
    tvRightBarView = null;
  }
}
