/*
 * Looks up the four views of ExListActivity's layout by id from the given root and stores them in
 * its package-visible fields; unbind clears them again. The one-argument constructor searches the
 * activity's decor view. A missing or wrongly typed view makes the lookup throw instead of leaving
 * a null field. Only one unbind call is accepted, because the target reference is nulled first.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExListActivity_ViewBinding implements Unbinder {
  private ExListActivity target;

  public ExListActivity_ViewBinding(ExListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExListActivity_ViewBinding(ExListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ExListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.lyRefresh = null;
    target.tvEmpty = null;
  }
}
