/*
 * Connects MagazineImageActivity to its layout. The constructor looks up the title, right-bar and
 * list views, stores them in the activity's fields and routes right-bar clicks to onViewClicked.
 * unbind reverses all of this, and it may run only once per binding.
 */
package cn.sellario.zixun.ui.exhibition.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class MagazineImageActivity_ViewBinding implements Unbinder {
  private MagazineImageActivity target;

  private View tvRightBarView;

  public MagazineImageActivity_ViewBinding(MagazineImageActivity target) {
    // Searches the activity's whole decor view, so every id must be somewhere in the inflated
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MagazineImageActivity_ViewBinding(final MagazineImageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler, and the view is also kept here so
    // that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
    target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
    tvRightBarView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not start two choosers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MagazineImageActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightBar = null;
    target.recyclerView = null;

    // Removing the listener drops its reference to the activity through the captured target.
    tvRightBarView.setOnClickListener(null);
    tvRightBarView = null;
  }
}
