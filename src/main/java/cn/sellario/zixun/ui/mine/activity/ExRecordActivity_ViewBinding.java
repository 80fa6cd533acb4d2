/*
 * Fills ExRecordActivity's title, list, refresh layout and empty-text fields by looking up their
 * ids under the given root, and unbind sets them back to null. With only the activity given, the
 * search starts at its window's decor view. Each lookup is required, so a missing or mistyped view
 * throws at bind time. A second unbind call throws because the target was already cleared.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExRecordActivity_ViewBinding implements Unbinder {
  private ExRecordActivity target;

  public ExRecordActivity_ViewBinding(ExRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExRecordActivity_ViewBinding(ExRecordActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ExRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.lyRefresh = null;
    target.tvEmpty = null;
  }
}
