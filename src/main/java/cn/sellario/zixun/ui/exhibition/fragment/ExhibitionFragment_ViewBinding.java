/*
 * Links ExhibitionFragment's recyclerView and lyRefresh fields to the views with ids recyclerView
 * and ly_refresh in the given layout, and clears them again on unbind.
 */
package cn.sellario.zixun.ui.exhibition.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExhibitionFragment_ViewBinding implements Unbinder {
  private ExhibitionFragment target;

  public ExhibitionFragment_ViewBinding(ExhibitionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, so the layout must
    // contain both ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExhibitionFragment target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lyRefresh = null;
  }
}
