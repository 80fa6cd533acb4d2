/*
 * Settings screen: it shows the current language, the cache size and the service phone, and
 * handles taps on five rows in one onViewClicked switch. MinePresenter answers asynchronously
 * through two view callbacks: getSuccess fills in the phone number that the call row later dials,
 * and getInfoSuccess shows the about dialog. Logging out clears stored user info, sends an alias
 * request to the push helper, posts an exit event and closes the screen.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.AboutBean;
import cn.sellario.zixun.bean.MessageEvent;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.receiver.TagAliasOperatorHelper;
import cn.sellario.zixun.ui.mine.interfaces.IAboutUsView;
import cn.sellario.zixun.ui.mine.interfaces.ICallView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.utils.CacheCleanUtil;
import cn.sellario.zixun.utils.SPUtils;
import cn.sellario.zixun.utils.ToastUtil;
import cn.sellario.zixun.widget.dialog.SwitchDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 设置: 语言切换、清除缓存、关于我们、客服电话、退出登录
 */
public class SettingActivity extends BaseActivity implements IAboutUsView, ICallView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_call)
    TextView tvCall;

    private MinePresenter minePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.setting));
        // Only the exact value "en" shows English; any other value, including nothing saved, shows
        // Chinese.
        tvLanguage.setText("en".equals(SPUtils.getString(StringConfig.LANGUAGE)) ? R.string.screens_english : R.string.screens_chinese);
        showCacheSize();
        minePresenter.getServiceCall(this);
    }

    private void showCacheSize() {
        // If reading the size fails, the stack trace is printed and tvCache keeps its previous
        // text.
        try {
            tvCache.setText(CacheCleanUtil.getTotalCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rl_language, R.id.rl_cache, R.id.rl_about, R.id.rl_call, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_language:
                // SwitchDialog saves the language, answers RESULT_OK and closes every screen but
                // MainActivity, which then recreates itself (request 19).
                new SwitchDialog(this).show();
                break;
            case R.id.rl_cache:
                CacheCleanUtil.clearAllCache();
                // The size is read again after clearing so the row shows what is left.
                showCacheSize();
                ToastUtil.showToast(this, getString(R.string.screens_cache_cleared));
                break;
            case R.id.rl_about:
                // The result comes back in getInfoSuccess.
                minePresenter.getOrgRemark(this);
                break;
            case R.id.rl_call: {
                // The number is read from tvCall, so until getSuccess has set it the row holds
                // whatever text the layout gave it; empty text dials nothing.
                String phone = tvCall.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    // ACTION_DIAL opens the dialer with the number filled in and places no call,
                    // so no call permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;
            }
            case R.id.tv_logout: {
                // Stored user info is removed first, before the push request, the event and
                // finish.
                UserCache.clear(UserCache.USER_INFO);
                TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                // Action code 3 on the alias, sent with the helper's shared sequence number.
                tagAliasBean.action = 3;
                tagAliasBean.isAliasAction = true;
                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
                // MainActivity goes back to the home tab.
                EventBus.getDefault().post(new MessageEvent(StringConfig.EXIT_SUCCESS));
                finish();
                break;
            }
        }
    }

    @Override
    public void getInfoSuccess(AboutBean bean) {
        // A null answer shows no dialog.
        if (bean == null) return;
        new AlertDialog.Builder(this)
                .setTitle(bean.getCompanyName())
                .setMessage(bean.getContent() + "\n\n" + bean.getCopyright())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void getSuccess(String phone) {
        // Fills in the number that the call row dials.
        tvCall.setText(phone);
    }
}
