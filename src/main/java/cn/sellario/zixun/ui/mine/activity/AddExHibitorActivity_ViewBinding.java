/*
 * Binds AddExHibitorActivity's title, two input fields and submit button from the activity's view
 * tree. It wires submit to onViewClicked(), which takes no view argument. unbind clears these
 * fields and the submit listener, and may run only once.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class AddExHibitorActivity_ViewBinding implements Unbinder {
  private AddExHibitorActivity target;

  /**
   * Only the submit view has a listener, so it is the only view kept for unbind.
   */
  private View tvSubmitView;

  @UiThread
  public AddExHibitorActivity_ViewBinding(AddExHibitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddExHibitorActivity_ViewBinding(final AddExHibitorActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both inputs must exist as EditText, or binding fails with the quoted field name.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is debounced, so a quick double tap does not send two saves.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddExHibitorActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
