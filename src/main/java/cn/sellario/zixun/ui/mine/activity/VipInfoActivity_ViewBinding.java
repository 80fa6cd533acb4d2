/*
 * Binds a VipInfoActivity's two text views by id, starting from the window's decor view or from a
 * given root, and clears them on unbind. It sets no listeners, so unbind only nulls the fields; a
 * second unbind throws IllegalStateException.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class VipInfoActivity_ViewBinding implements Unbinder {
  private VipInfoActivity target;

  public VipInfoActivity_ViewBinding(VipInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipInfoActivity_ViewBinding(VipInfoActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException with the quoted description if either id is missing or is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    VipInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
