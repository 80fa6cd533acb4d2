/*
 * Connects a MineFragment to its layout. The six view fields are looked up by id, and the
 * user-info row and VIP label also get debouncing click listeners that forward to onViewClicked.
 * unbind clears the fields and detaches both listeners.
 */
package cn.sellario.zixun.ui.mine.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;
import cn.sellario.zixun.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View rlUserInfoView;

  private View tvVipLevelView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    // This row is both a field and a click target. It is found once, cast into rlUserInfo, and the
    // same view keeps the listener. A missing or wrongly typed view fails here with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'onViewClicked'");
    target.rlUserInfo = Utils.castView(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flMenu = Utils.findRequiredViewAsType(source, R.id.fl_menu, "field 'flMenu'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_level, "field 'tvVipLevel' and method 'onViewClicked'");
    target.tvVipLevel = Utils.castView(view, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
    tvVipLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvUserType = null;
    target.rlUserInfo = null;
    target.flMenu = null;
    target.tvVipLevel = null;

    // Removing the listeners breaks the link from the views back to the fragment that the
    // anonymous listeners hold.
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    tvVipLevelView.setOnClickListener(null);
    tvVipLevelView = null;
  }
}
