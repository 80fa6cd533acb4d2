/*
 * Connects an ExHeaderView to its layout. The constructor looks up each required view by id in
 * source and assigns it to the matching field of target. For the two links and eight menu tiles it
 * also installs a debouncing click listener that forwards to target.onViewClicked. unbind reverses
 * this once by clearing the fields and the listeners, and after that the binding cannot be used
 * again.
 */
package cn.sellario.zixun.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;
import cn.sellario.zixun.widget.viewpage.CircleViewPager;

public class ExHeaderView_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where null marks the binding as already cleared.
   */
  private ExHeaderView target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener even after the
   * target's field has been nulled.
   */
  private View activityMoreClickView;
  private View newsMoreClickView;
  private View menu0ClickView;
  private View menu1ClickView;
  private View menu2ClickView;
  private View menu3ClickView;
  private View menu4ClickView;
  private View menu5ClickView;
  private View menu6ClickView;
  private View menu7ClickView;

  @UiThread
  public ExHeaderView_ViewBinding(ExHeaderView view) {
    // Uses the view itself as the root to search, which fits ExHeaderView because its layout is
    // inflated into itself.
    this(view, view);
  }

  @UiThread
  public ExHeaderView_ViewBinding(final ExHeaderView target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found untyped, cast into its field, then stored and
    // given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error message.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", CircleViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_more, "field 'tvActivityMore' and method 'onViewClicked'");
    target.tvActivityMore = Utils.castView(view, R.id.tv_activity_more, "field 'tvActivityMore'", TextView.class);
    activityMoreClickView = view;
    // The debouncing listener collapses rapid repeated taps so that onViewClicked runs once for
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three display-only views get no listener and need no stored reference for unbind.
    target.recyclerAct = Utils.findRequiredViewAsType(source, R.id.recycler_act, "field 'recyclerAct'", RecyclerView.class);
    target.tvActivityInfo = Utils.findRequiredViewAsType(source, R.id.tv_activity_info, "field 'tvActivityInfo'", TextView.class);
    target.tvExNews = Utils.findRequiredViewAsType(source, R.id.tv_ex_news, "field 'tvExNews'", TextView.class);
    // The news link is bound like the activity link and shares the same click handler.
    view = Utils.findRequiredView(source, R.id.tv_news_more, "field 'tvNewsMore' and method 'onViewClicked'");
    target.tvNewsMore = Utils.castView(view, R.id.tv_news_more, "field 'tvNewsMore'", TextView.class);
    newsMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Menu tiles 0 to 7 repeat the same pattern, and each forwards the clicked view so that
    // onViewClicked can route on its id.
    view = Utils.findRequiredView(source, R.id.rl_ex_menu_0, "field 'rlMenu0' and method 'onViewClicked'");
    target.rlMenu0 = Utils.castView(view, R.id.rl_ex_menu_0, "field 'rlMenu0'", RelativeLayout.class);
    menu0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ex_menu_1, "field 'rlMenu1' and method 'onViewClicked'");
    target.rlMenu1 = Utils.castView(view, R.id.rl_ex_menu_1, "field 'rlMenu1'", RelativeLayout.class);
    menu1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ex_menu_2, "field 'rlMenu2' and method 'onViewClicked'");
    target.rlMenu2 = Utils.castView(view, R.id.rl_ex_menu_2, "field 'rlMenu2'", RelativeLayout.class);
    menu2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ex_menu_3, "field 'rlMenu3' and method 'onViewClicked'");
    target.rlMenu3 = Utils.castView(view, R.id.rl_ex_menu_3, "field 'rlMenu3'", RelativeLayout.class);
    menu3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ex_menu_4, "field 'rlMenu4' and method 'onViewClicked'");
    target.rlMenu4 = Utils.castView(view, R.id.rl_ex_menu_4, "field 'rlMenu4'", RelativeLayout.class);
    menu4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ex_menu_5, "field 'rlMenu5' and method 'onViewClicked'");
    target.rlMenu5 = Utils.castView(view, R.id.rl_ex_menu_5, "field 'rlMenu5'", RelativeLayout.class);
    menu5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ex_menu_6, "field 'rlMenu6' and method 'onViewClicked'");
    target.rlMenu6 = Utils.castView(view, R.id.rl_ex_menu_6, "field 'rlMenu6'", RelativeLayout.class);
    menu6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ex_menu_7, "field 'rlMenu7' and method 'onViewClicked'");
    target.rlMenu7 = Utils.castView(view, R.id.rl_ex_menu_7, "field 'rlMenu7'", RelativeLayout.class);
    menu7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExHeaderView target = this.target;
    // A second unbind call throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above trips on any later call.
    this.target = null;

    // Nulling the fields drops the target's references to its views, so the target must not use
    // these fields after unbind.
    target.vpBanner = null;
    target.tvActivityMore = null;
    target.recyclerAct = null;
    target.tvActivityInfo = null;
    target.tvExNews = null;
    target.tvNewsMore = null;
    target.rlMenu0 = null;
    target.rlMenu1 = null;
    target.rlMenu2 = null;
    target.rlMenu3 = null;
    target.rlMenu4 = null;
    target.rlMenu5 = null;
    target.rlMenu6 = null;
    target.rlMenu7 = null;

    // Removing the listeners stops the views from calling into the target after unbind, and
    // nulling the stored views ends this object's hold on them.
    activityMoreClickView.setOnClickListener(null);
    activityMoreClickView = null;
    newsMoreClickView.setOnClickListener(null);
    newsMoreClickView = null;
    menu0ClickView.setOnClickListener(null);
    menu0ClickView = null;
    menu1ClickView.setOnClickListener(null);
    menu1ClickView = null;
    menu2ClickView.setOnClickListener(null);
    menu2ClickView = null;
    menu3ClickView.setOnClickListener(null);
    menu3ClickView = null;
    menu4ClickView.setOnClickListener(null);
    menu4ClickView = null;
    menu5ClickView.setOnClickListener(null);
    menu5ClickView = null;
    menu6ClickView.setOnClickListener(null);
    menu6ClickView = null;
    menu7ClickView.setOnClickListener(null);
    menu7ClickView = null;
  }
}
