/*
 * Binds HomeFragment to its layout. The constructor looks up each view by id in source, checks its
 * type, stores it in the fragment's field, and wires the more-tab and search taps to the two
 * onViewClicked overloads. unbind clears those fields and detaches both click listeners. It may
 * run once only; a second call throws.
 */
package cn.sellario.zixun.ui.home.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;
import cn.sellario.zixun.widget.PagerSlidingTabStrip;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so that unbind can remove the listener from this view.
   */
  private View btnMoreTabView;

  private View tvSearchView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // message names the field.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerSlidingTabStrip.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_more_tab, "field 'btnMoreTab' and method 'onViewClicked'");
    target.btnMoreTab = Utils.castView(view, R.id.btn_more_tab, "field 'btnMoreTab'", ImageButton.class);
    btnMoreTabView = view;
    // The debouncing listener drops rapid repeat taps before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the view to the overload that checks the id.
        target.onViewClicked(v);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument overload, which opens the search screen.
        target.onViewClicked();
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The target is cleared below, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
    target.btnMoreTab = null;
    target.tvCity = null;
    target.tvSearch = null;
    target.llRoot = null;

    // The listeners capture the fragment, so detaching them stops the views from keeping it.
    btnMoreTabView.setOnClickListener(null);
    btnMoreTabView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
