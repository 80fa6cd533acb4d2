/*
 * Shows a membership information screen whose title comes from the vip_center string and whose
 * body text comes from the launching Intent's content extra; it sets up no presenter.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;

public class VipInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.vip_center));
        // getStringExtra returns null when the extra is absent, and the body then shows no text.
        tvContent.setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_info;
    }
}
