/*
 * Butter Knife binding for TextActivity. It fills the four view fields from a root view and routes
 * taps on tv_right_bar to onViewClicked along with the tapped view. unbind clears the fields and
 * the listener, and it may run only once.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;
import cn.sellario.zixun.widget.BackView;

public class TextActivity_ViewBinding implements Unbinder {
  private TextActivity target;

  private View tvRightBarView;

  public TextActivity_ViewBinding(TextActivity target) {
    // The decor view is the root here, so this constructor needs the layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public TextActivity_ViewBinding(final TextActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // tv_right_bar is both a field and a click target, so it is looked up once, cast for the
    // field, and kept in tvRightBarView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
    target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
    tvRightBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", EditText.class);
    target.vBack = Utils.findRequiredViewAsType(source, R.id.v_back, "field 'vBack'", BackView.class);
  }

  @Override
  public void unbind() {
    TextActivity target = this.target;
    // Running unbind again throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightBar = null;
    target.etLabel = null;
    target.vBack = null;

    // Removing the listener releases the activity reference held by the click handler.
    tvRightBarView.setOnClickListener(null);
    tvRightBarView = null;
  }
}
