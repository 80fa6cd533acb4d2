/*
 * Binds the views of DesignListActivity in the ButterKnife style. The constructor looks up each
 * required view under the source view, assigns it to the matching field of the target, and wires
 * the right title-bar text to onViewClicked. unbind clears those fields and the click listener,
 * and it may run only once.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DesignListActivity_ViewBinding implements Unbinder {
  private DesignListActivity target;

  /**
   * Kept so unbind can take the click listener off this view again.
   */
  private View tvRightBarView;

  public DesignListActivity_ViewBinding(DesignListActivity target) {
    // With no root view given, the activity window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  public DesignListActivity_ViewBinding(final DesignListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A required lookup throws if the id is missing; the text names both the field and the method
    // that depend on this view.
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
    target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
    tvRightBarView = view;
    // The debouncing listener drops clicks that come in very quickly after one another, so a
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    DesignListActivity target = this.target;
    // A second unbind throws, because the target reference was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightBar = null;
    target.recyclerView = null;
    target.lyRefresh = null;
    target.tvEmpty = null;

    tvRightBarView.setOnClickListener(null);
    tvRightBarView = null;
  }
}
