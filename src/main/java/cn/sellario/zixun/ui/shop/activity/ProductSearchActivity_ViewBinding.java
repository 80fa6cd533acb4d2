/*
 * Binds ProductSearchActivity's list, refresh layout, empty-state text and search field from the
 * given root. A click on the cancel view becomes a call to onViewClicked with no arguments. unbind
 * clears the four fields and the cancel listener, and throws if it runs a second time.
 */
package cn.sellario.zixun.ui.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  private ProductSearchActivity target;

  private View tvCancelView;

  public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
    // Searching from the decor view means the activity's layout must already be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ProductSearchActivity_ViewBinding(final ProductSearchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    // The cancel view has no field in the activity, so this reference is what lets unbind detach
    // its listener.
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of clearing
    // again.
    this.target = null;

    target.recyclerView = null;
    target.lyRefresh = null;
    target.tvEmpty = null;
    target.etSearch = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
