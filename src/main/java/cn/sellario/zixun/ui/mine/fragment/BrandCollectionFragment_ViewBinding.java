/*
 * Finds the refresh layout, list and empty-text views in the inflated layout by id and assigns
 * them to the fragment's fields; unbind sets them back to null.
 */
package cn.sellario.zixun.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandCollectionFragment_ViewBinding implements Unbinder {
  private BrandCollectionFragment target;

  public BrandCollectionFragment_ViewBinding(BrandCollectionFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the view is missing or of another type; the quoted field name
    // goes into that error message.
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandCollectionFragment target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyRefresh = null;
    target.recyclerView = null;
    target.tvEmpty = null;
  }
}
