/*
 * Binds the refresh layout, the RecyclerView and the empty-text view of a ProductRecordFragment
 * from a layout root, and clears them on unbind.
 */
package cn.sellario.zixun.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductRecordFragment_ViewBinding implements Unbinder {
  private ProductRecordFragment target;

  public ProductRecordFragment_ViewBinding(ProductRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or its view is not of the requested
    // class, naming the quoted field.
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductRecordFragment target = this.target;
    // Only the first unbind succeeds, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyRefresh = null;
    target.recyclerView = null;
    target.tvEmpty = null;
  }
}
