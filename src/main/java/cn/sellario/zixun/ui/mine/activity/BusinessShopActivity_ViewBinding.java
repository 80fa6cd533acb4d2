/*
 * Connects BusinessShopActivity's title, right-bar button, tab strip and pager, and sends
 * right-bar clicks to onViewClicked. Each view is looked up by id under source and type-checked. A
 * missing view raises an error that names the field. unbind clears the fields and the listener and
 * refuses to run twice.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;
import cn.sellario.zixun.widget.PagerSlidingTabStrip;

public class BusinessShopActivity_ViewBinding implements Unbinder {
  private BusinessShopActivity target;

  private View tvRightBarView;

  public BusinessShopActivity_ViewBinding(BusinessShopActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessShopActivity_ViewBinding(final BusinessShopActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right-bar view is kept separately so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
    target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
    tvRightBarView = view;
    // The debouncing listener collapses rapid repeated taps, so one burst opens only one add
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerSlidingTabStrip.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BusinessShopActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightBar = null;
    target.tab = null;
    target.vp = null;

    // Removing the listener drops the view's reference to the activity.
    tvRightBarView.setOnClickListener(null);
    tvRightBarView = null;
  }
}
