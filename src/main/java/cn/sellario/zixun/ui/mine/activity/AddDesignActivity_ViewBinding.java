/*
 * Connects AddDesignActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each view by id and assigns it to the activity, and unbind reverses that.
 * The thumbnail, close button and submit all route to the same onViewClicked, which switches on
 * view id, so each listener passes the clicked view through. unbind must follow construction and
 * run only once.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class AddDesignActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and unbind uses null to detect a second call.
   */
  private AddDesignActivity target;

  /**
   * Kept separately so unbind can still detach listeners after the activity's fields are cleared.
   */
  private View ivThumbView;
  private View vCloseView;
  private View tvSubmitView;

  @UiThread
  public AddDesignActivity_ViewBinding(AddDesignActivity target) {
    // The window's decor view is the lookup root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDesignActivity_ViewBinding(final AddDesignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent or the view
    // has another type, so a layout change shows up at bind time rather than as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb' and method 'onViewClicked'");
    target.ivThumb = Utils.castView(view, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    ivThumbView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on submit leads
    // to a single upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.v_close, "field 'vClose' and method 'onViewClicked'");
    target.vClose = Utils.castView(view, R.id.v_close, "field 'vClose'", ImageButton.class);
    vCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDesignActivity target = this.target;
    // A second unbind fails here instead of touching the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivThumb = null;
    target.progress = null;
    target.vClose = null;
    target.tvSubmit = null;

    // Listeners are removed so the views no longer reach back into the activity.
    ivThumbView.setOnClickListener(null);
    ivThumbView = null;
    vCloseView.setOnClickListener(null);
    vCloseView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
