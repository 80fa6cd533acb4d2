/*
 * Shows the buyer's menu inside the profile screen. Each row opens another screen, and one row
 * toggles message push. The push icon follows the cached user's message status. Turning push on is
 * sent to MinePresenter at once, while turning it off first goes through a confirmation dialog.
 * When the presenter reports success through switchSuccess, the new status is written back to
 * UserCache and the icon is redrawn, so the cache and the icon stay in step.
 */
package cn.sellario.zixun.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseFragment;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.ui.mine.activity.CollectionActivity;
import cn.sellario.zixun.ui.mine.activity.ExListActivity;
import cn.sellario.zixun.ui.mine.activity.MyHistoryActivity;
import cn.sellario.zixun.ui.mine.activity.OrderActivity;
import cn.sellario.zixun.ui.mine.activity.SettingActivity;
import cn.sellario.zixun.ui.mine.activity.SignupActActivity;
import cn.sellario.zixun.ui.mine.interfaces.IMessageSwitchView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.widget.dialog.PushCloseDialog;

import com.socks.library.KLog;

public class BuyerFragment extends BaseFragment implements IMessageSwitchView {

    @BindView(R.id.iv_push)
    ImageView ivPush;

    private MinePresenter minePresenter;
    private PushCloseDialog pushCloseDialog;

    @Override
    public void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Status 0 means push is off, and any other value shows the on icon. switchSuccess uses
        // the same split.
        if (UserCache.getUser().getMessageStatus() == 0) {
            ivPush.setImageResource(R.drawable.ic_push_no);
        } else {
            ivPush.setImageResource(R.drawable.ic_push);
        }
    }

    @OnClick({R.id.rl_register, R.id.rl_visited, R.id.rl_activity, R.id.rl_collection,
            R.id.rl_notice, R.id.rl_setting, R.id.rl_order})
    public void onViewClicked(View view) {
        // Rows are told apart by view id. An id not in the list falls through and nothing happens.
        switch (view.getId()) {
            case R.id.rl_register:
                //我的报名
                Bundle bundle = new Bundle();
                bundle.putString("type", "ex_register");
                openActivity(ExListActivity.class, bundle);
                break;
            case R.id.rl_visited:
                //浏览历史
                openActivity(MyHistoryActivity.class);
                break;
            case R.id.rl_activity:
                openActivity(SignupActActivity.class);
                break;
            case R.id.rl_collection:
                //我的收藏
                openActivity(CollectionActivity.class);
                break;
            case R.id.rl_notice:
                //消息推送开关
                if (UserCache.getUser().getMessageStatus() == 0) {
                    minePresenter.saveMsssageStatus(this, 1);
                } else {
                    // The dialog is built once and reused. Its dismiss listener asks for status 0
                    // only when isClose() is true at that moment, so any other dismissal leaves
                    // push on.
                    if (null == pushCloseDialog) {
                        pushCloseDialog = new PushCloseDialog(getActivity());
                        pushCloseDialog.setOnDismissListener((d) -> {
                            if (pushCloseDialog.isClose()) {
                                minePresenter.saveMsssageStatus(this, 0);
                            }
                        });
                    }
                    pushCloseDialog.show();
                }
                break;
            case R.id.rl_setting:
                //设置
                Bundle settingBundle = new Bundle();
                settingBundle.putString("type", "buyer_setting_config");
                openActivityForResult(SettingActivity.class, 19, settingBundle);
                break;
            case R.id.rl_order:
                //我的订单
                openActivity(OrderActivity.class);
                break;
        }
    }

    @Override
    public void switchSuccess(int status) {
        // The cached user is changed and stored again before the icon changes. Later calls to init
        // and later taps on the push row then read the new status.
        UserBean user = UserCache.getUser();
        user.setMessageStatus(status);
        UserCache.putUserInfo(user);
        KLog.d(status + "");
        ivPush.setImageResource(status == 0 ? R.drawable.ic_push_no : R.drawable.ic_push);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_buyer;
    }
}
