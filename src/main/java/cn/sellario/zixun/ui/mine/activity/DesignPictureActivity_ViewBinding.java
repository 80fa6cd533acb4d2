/*
 * Binds the views of DesignPictureActivity in the ButterKnife style. The constructor finds the
 * title, progress bar, root container and submit text under the source view and wires the submit
 * click to onViewClicked. unbind nulls those fields and takes the listener off, and it may be
 * called only once.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class DesignPictureActivity_ViewBinding implements Unbinder {
  private DesignPictureActivity target;

  /**
   * Holds the submit view so unbind can remove its click listener.
   */
  private View tvSubmitView;

  public DesignPictureActivity_ViewBinding(DesignPictureActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public DesignPictureActivity_ViewBinding(final DesignPictureActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // A missing view throws; the text names the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Rapid repeat taps are dropped, so one tap launches the edit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DesignPictureActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.progress = null;
    target.rlRoot = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
