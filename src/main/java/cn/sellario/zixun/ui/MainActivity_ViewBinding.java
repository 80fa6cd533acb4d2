/*
 * Fills MainActivity's annotated view fields by looking up each id under a root view. The
 * one-argument constructor uses the window's decor view as that root. A missing view or one of the
 * wrong type fails in findRequiredViewAsType; unbind nulls the same fields.
 */
package cn.sellario.zixun.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mRg_Main = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRg_Main'", RadioGroup.class);
    target.rb_home = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    target.rb_find = Utils.findRequiredViewAsType(source, R.id.rb_find, "field 'rb_find'", RadioButton.class);
    target.rb_message = Utils.findRequiredViewAsType(source, R.id.rb_message, "field 'rb_message'", RadioButton.class);
    target.rb_mine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rb_mine'", RadioButton.class);
    target.flMainBgLayout = Utils.findRequiredViewAsType(source, R.id.fl_main_background, "field 'flMainBgLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRg_Main = null;
    target.rb_home = null;
    target.rb_find = null;
    target.rb_message = null;
    target.rb_mine = null;
    target.flMainBgLayout = null;
  }
}
