/*
 * Wires a UserInfoActivity's views to its fields and sends clicks from four of them to one
 * handler. The constructor looks up each id under a root view, casts the view and stores it in the
 * activity. It also keeps the four clickable views so that unbind can detach their listeners.
 * unbind may run only once; afterwards the activity's bound fields are null.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it first, so a second call throws
   * instead of clearing twice.
   */
  private UserInfoActivity target;

  /**
   * Held only so unbind can remove the listener; each of the four clickable views is kept this
   * way, while the plain views are not.
   */
  private View ivHeadPortView;

  private View tvBirthView;

  private View tvCityView;

  private View tvRightBarView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the window's decor view, so an id anywhere in the activity's window can be
    // found; the window's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is missing or has another type; a broken layout fails here, not later through a null
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is found once and used both as the field value and as the click source, so the
    // field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.iv_head_port, "field 'ivHeadPort' and method 'onViewClicked'");
    target.ivHeadPort = Utils.castView(view, R.id.iv_head_port, "field 'ivHeadPort'", ImageView.class);
    ivHeadPortView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call the same handler with the clicked view, so onViewClicked
        // has to tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onViewClicked'");
    target.tvBirth = Utils.castView(view, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    tvBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
    target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
    tvRightBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHeadPort = null;
    target.etNickname = null;
    target.tvPhone = null;
    target.etEmail = null;
    target.tvBirth = null;
    target.tvCity = null;
    target.tvRightBar = null;

    // Each anonymous listener captures target; clearing them stops a view that outlives the
    // activity from keeping the activity reachable.
    ivHeadPortView.setOnClickListener(null);
    ivHeadPortView = null;
    tvBirthView.setOnClickListener(null);
    tvBirthView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvRightBarView.setOnClickListener(null);
    tvRightBarView = null;
  }
}
