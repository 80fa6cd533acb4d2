/*
 * Wires ProductDetailActivity to its layout. The constructors find each required view under the
 * given root and store it in the activity's fields. Clicks on the discuss and tvCollcetion views
 * go to the activity's onViewClicked, passing the tapped view. unbind undoes this by clearing the
 * activity's fields and both click listeners. It must run once, after the constructor, because a
 * second call throws.
 */
package cn.sellario.zixun.ui.shop.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  private View tvDiscussView;

  private View tvCollcetionView;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onViewClicked'");
    target.tvDiscuss = Utils.castView(view, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    // Kept separately so unbind can still detach the listener after the activity's own field has
    // been cleared.
    tvDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collcetion, "field 'tvCollcetion' and method 'onViewClicked'");
    target.tvCollcetion = Utils.castView(view, R.id.tv_collcetion, "field 'tvCollcetion'", TextView.class);
    tvCollcetionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDiscuss = Utils.findRequiredViewAsType(source, R.id.rl_discuss, "field 'rlDiscuss'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the exception above instead of touching the
    // fields again.
    this.target = null;

    target.tvTitle = null;
    target.lyRefresh = null;
    target.recyclerView = null;
    target.tvDiscuss = null;
    target.tvCollcetion = null;
    target.rlDiscuss = null;

    tvDiscussView.setOnClickListener(null);
    tvDiscussView = null;
    tvCollcetionView.setOnClickListener(null);
    tvCollcetionView = null;
  }
}
