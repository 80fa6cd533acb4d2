/*
 * Login entry screen: each of its two buttons opens the matching login screen and then closes this
 * one, so pressing back does not return to it.
 */
package cn.sellario.zixun.ui.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;

/**
 * @Description: 选择以买家或卖家身份登录
 */
public class LoginChooseActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_choose;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.screens_login));
    }

    @OnClick({R.id.tv_buyer, R.id.tv_seller})
    public void onViewClicked(View view) {
        // Any id other than tv_buyer opens the seller screen.
        openActivity(view.getId() == R.id.tv_buyer ? LoginBuyerActivity.class : LoginSellerActivity.class);
        finish();
    }
}
