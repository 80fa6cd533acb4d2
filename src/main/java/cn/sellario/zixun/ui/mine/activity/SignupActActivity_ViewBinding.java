/*
 * Butter Knife binding for SignupActActivity. It fills the activity's four view fields from a root
 * view and routes taps on tv_right_bar to onViewClicked. unbind clears those fields and the click
 * listener, and it may run only once.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignupActActivity_ViewBinding implements Unbinder {
  private SignupActActivity target;

  private View tvRightBarView;

  public SignupActActivity_ViewBinding(SignupActActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignupActActivity_ViewBinding(final SignupActActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with a message naming the field, instead
    // of leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "method 'onViewClicked'");
    tvRightBarView = view;
    // The debouncing listener drops taps that follow another one too quickly, so one tap opens one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignupActActivity target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.lyRefresh = null;
    target.tvEmpty = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // click handler.
    tvRightBarView.setOnClickListener(null);
    tvRightBarView = null;
  }
}
