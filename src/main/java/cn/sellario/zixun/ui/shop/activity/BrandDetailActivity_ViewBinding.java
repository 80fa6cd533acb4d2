/*
 * Connects BrandDetailActivity's annotated view fields and click handlers to views looked up by id
 * under a source view, and undoes that in unbind. Construction requires every view to exist. The
 * two clickable views, tv_discuss and tv_collcetion, get listeners that forward to onViewClicked;
 * unbind clears the fields and detaches those listeners.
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

public class BrandDetailActivity_ViewBinding implements Unbinder {
  private BrandDetailActivity target;

  private View viewTvDiscuss;

  private View viewTvCollcetion;

  public BrandDetailActivity_ViewBinding(BrandDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BrandDetailActivity_ViewBinding(final BrandDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onViewClicked'");
    target.tvDiscuss = Utils.castView(view, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    viewTvDiscuss = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collcetion, "field 'tvCollcetion' and method 'onViewClicked'");
    target.tvCollcetion = Utils.castView(view, R.id.tv_collcetion, "field 'tvCollcetion'", TextView.class);
    viewTvCollcetion = view;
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
    BrandDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lyRefresh = null;
    target.recyclerView = null;
    target.tvDiscuss = null;
    target.tvCollcetion = null;
    target.rlDiscuss = null;

    // The listeners reference target, so detaching them stops the views from keeping the activity
    // reachable.
    viewTvDiscuss.setOnClickListener(null);
    viewTvDiscuss = null;
    viewTvCollcetion.setOnClickListener(null);
    viewTvCollcetion = null;
  }
}
