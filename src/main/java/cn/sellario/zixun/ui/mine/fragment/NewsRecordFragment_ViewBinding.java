/*
 * Connects NewsRecordFragment's refresh layout, list and empty-text fields to the views with those
 * ids under the given root view, and nulls the fields again on unbind. The fragment may use those
 * fields only between construction and unbind.
 */
package cn.sellario.zixun.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsRecordFragment_ViewBinding implements Unbinder {
  private NewsRecordFragment target;

  public NewsRecordFragment_ViewBinding(NewsRecordFragment target, View source) {
    this.target = target;

    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsRecordFragment target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyRefresh = null;
    target.recyclerView = null;
    target.tvEmpty = null;
  }
}
