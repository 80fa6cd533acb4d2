/*
 * Binds BrandListActivity's title, list, refresh layout and empty-text views from a root view, and
 * routes taps on the search and screen views to the activity's onViewClicked through debouncing
 * listeners. unbind undoes all of it.
 */
package cn.sellario.zixun.ui.shop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandListActivity_ViewBinding implements Unbinder {
  private BrandListActivity target;

  private View tvSearch;

  private View tvScreen;

  @UiThread
  public BrandListActivity_ViewBinding(BrandListActivity target) {
    // Passes the window's decor view as the root, so every required id is searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandListActivity_ViewBinding(final BrandListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    View view;
    // The found view is kept in a field because unbind needs it later to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    tvScreen = view;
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
    BrandListActivity target = this.target;
    // target is cleared before the views are released, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.lyRefresh = null;
    target.tvEmpty = null;

    tvSearch.setOnClickListener(null);
    tvSearch = null;
    tvScreen.setOnClickListener(null);
    tvScreen = null;
  }
}
