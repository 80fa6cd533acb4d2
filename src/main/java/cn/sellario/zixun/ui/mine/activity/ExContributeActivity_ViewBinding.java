/*
 * Binds the views of an ExContributeActivity screen to its fields and sends clicks on the right
 * title-bar view to its onViewClicked method. unbind undoes both. The constructor must run after
 * the activity's content view is set, because each required lookup throws when its id is missing.
 * unbind can be called only once: the target is cleared first, so a second call throws.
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

public class ExContributeActivity_ViewBinding implements Unbinder {
  private ExContributeActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's own tvRightBar field has
   * been set to null.
   */
  private View tvRightBarView;

  /**
   * Searches from the window's decor view, so any view in the whole activity layout can be found.
   */
  public ExContributeActivity_ViewBinding(ExContributeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExContributeActivity_ViewBinding(final ExContributeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
    target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
    tvRightBarView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ExContributeActivity target = this.target;
    // Because this.target is nulled right after this check, any second unbind call ends here.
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
