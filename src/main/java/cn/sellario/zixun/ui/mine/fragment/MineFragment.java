/*
 * Shows the signed-in user's profile header and, below it, a menu fragment chosen by user role. On
 * each resume, and each time the page becomes visible after its view exists, updateView reads the
 * cached user, swaps in BuyerFragment or SellerFragment, asks MinePresenter for the matching
 * level, and loads the name and avatar. The level arrives later through getLevelInfoSuccess, which
 * fills the VIP label and stores the description that a tap on that label opens.
 */
package cn.sellario.zixun.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseFragment;
import cn.sellario.zixun.bean.LevelInfoBean;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.ui.mine.activity.UserInfoActivity;
import cn.sellario.zixun.ui.mine.activity.VipInfoActivity;
import cn.sellario.zixun.ui.mine.interfaces.ILevelView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.utils.GlideUtil;
import cn.sellario.zixun.utils.UserUtil;
import cn.sellario.zixun.widget.CircleImageView;

public class MineFragment extends BaseFragment implements ILevelView {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.fl_menu)
    FrameLayout flMenu;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;

    private UserBean userBean;
    private MinePresenter minePresenter;

    /**
     * Holds the level description set by getLevelInfoSuccess. It is null until the first reply
     * arrives.
     */
    private String content;

    @Override
    public void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    @OnClick({R.id.rl_user_info, R.id.tv_vip_level})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info:
                openActivityForResult(UserInfoActivity.class, 20);
                break;
            case R.id.tv_vip_level:
                // Before any level reply there is nothing to show, so the tap does nothing.
                if (TextUtils.isEmpty(content)) return;
                //vip级别说明
                Bundle bundle = new Bundle();
                bundle.putString("content", content);
                openActivity(VipInfoActivity.class, bundle);
                break;
        }
    }

    public void updateView() {
        userBean = UserCache.getUser();
        // Without a cached user, the header stays as it is and no level request is made.
        if (userBean == null) {
            return;
        }
        if (UserUtil.isBuyer()) {
            //买家
            tvUserType.setText(getResources().getString(R.string.buyer));
            // replace swaps out any menu fragment added by an earlier call, so repeated resumes
            // keep a single menu child instead of stacking them. Each call still builds a new
            // instance.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_menu, new BuyerFragment())
                    .commit();

            minePresenter.getAudienceUserLevel(this);
        } else {
            //卖家
            tvUserType.setText(getResources().getString(R.string.seller));
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_menu, new SellerFragment())
                    .commit();

            minePresenter.getCompanyUserLevel(this);
        }
        tvName.setText(userBean.getUserName());
        // The avatar is fetched by the user's file id and drawn as a circle at 246 by 246.
        GlideUtil.display_circle(getContext(), ivHead, "http://www.media-host.example:8087/Account/GetFileImage?fileId="
                + userBean.getFileId(), 246, 246);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view is created there is nothing to fill; onResume fills it then.
        if (isVisibleToUser && getView() != null) {
            updateView();
        }
    }

    @Override
    public void getLevelInfoSuccess(LevelInfoBean bean) {
        try {
            // An empty level shows as LV0, and a level of 3 shows as LV3. Any exception, such as
            // from a null bean or a label that is no longer bound, is printed and leaves the
            // header and content unchanged.
            tvVipLevel.setText("LV" + (TextUtils.isEmpty(bean.getLevel()) ? "0" : bean.getLevel()));
            content = bean.getContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }
}
