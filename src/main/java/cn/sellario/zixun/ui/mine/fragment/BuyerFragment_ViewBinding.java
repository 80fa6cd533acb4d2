/*
 * Connects a BuyerFragment to its layout. It looks up the push icon into ivPush and attaches a
 * debouncing click listener to each of the seven menu rows, all forwarding to onViewClicked. The
 * row views are kept in fields so unbind can detach their listeners and drop every reference,
 * after which the fragment no longer reaches the layout.
 */
package cn.sellario.zixun.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class BuyerFragment_ViewBinding implements Unbinder {
  private BuyerFragment target;

  private View rlRegisterView;

  private View rlVisitedView;

  private View rlActivityView;

  private View rlCollectionView;

  private View rlNoticeView;

  private View rlSettingView;

  private View rlOrderView;

  public BuyerFragment_ViewBinding(final BuyerFragment target, View source) {
    this.target = target;

    // One local is reused for each row. It holds the looked-up view just long enough to store it
    // and attach its listener.
    View view;
    target.ivPush = Utils.findRequiredViewAsType(source, R.id.iv_push, "field 'ivPush'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_register, "method 'onViewClicked'");
    rlRegisterView = view;
    // DebouncingOnClickListener drops a click that follows another within the same main-thread
    // pass, so a quick double tap on a row is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_visited, "method 'onViewClicked'");
    rlVisitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity, "method 'onViewClicked'");
    rlActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collection, "method 'onViewClicked'");
    rlCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClicked'");
    rlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onViewClicked'");
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyerFragment target = this.target;
    // unbind works once. The target is cleared first, so a repeat call throws instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPush = null;

    // Listeners are removed before the views are dropped, so the rows keep no path back to the
    // fragment through the anonymous listeners.
    rlRegisterView.setOnClickListener(null);
    rlRegisterView = null;
    rlVisitedView.setOnClickListener(null);
    rlVisitedView = null;
    rlActivityView.setOnClickListener(null);
    rlActivityView = null;
    rlCollectionView.setOnClickListener(null);
    rlCollectionView = null;
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
  }
}
