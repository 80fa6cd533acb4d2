/*
 * Binds the three views of a list screen (refresh layout, list and empty-state text) onto a
 * BrandRecordFragment's fields from the given root view, and sets those fields back to null in
 * unbind.
 */
package cn.sellario.zixun.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandRecordFragment_ViewBinding implements Unbinder {
  private BrandRecordFragment target;

  public BrandRecordFragment_ViewBinding(BrandRecordFragment target, View source) {
    this.target = target;

    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandRecordFragment target = this.target;
    // The binding can be cleared only once. Target is set to null on the first unbind, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyRefresh = null;
    target.recyclerView = null;
    target.tvEmpty = null;
  }
}
