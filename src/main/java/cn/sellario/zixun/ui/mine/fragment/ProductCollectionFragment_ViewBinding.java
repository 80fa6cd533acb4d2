/*
 * Connects ProductCollectionFragment's refresh layout, RecyclerView and empty-text fields to the
 * views with those ids under the given root view, and sets them back to null on unbind. The
 * fragment must not touch those fields after unbind.
 */
package cn.sellario.zixun.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductCollectionFragment_ViewBinding implements Unbinder {
  private ProductCollectionFragment target;

  public ProductCollectionFragment_ViewBinding(ProductCollectionFragment target, View source) {
    this.target = target;

    // Each lookup needs the id to be present with the matching view type; the quoted field name is
    // used in the error message.
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyRefresh = null;
    target.recyclerView = null;
    target.tvEmpty = null;
  }
}
