/*
 * Runs the registration screen: initView reads the user type passed in the intent, and
 * onViewClicked checks the input before asking the LoginPresenter for a verification code or a
 * registration. The presenter answers through the IRegisterView callbacks: getCodeSuccess starts a
 * countdown bound to the get-code view, and registerSuccess shows a toast and closes the screen.
 * The same userType string goes into both requests. onDestroy cancels the countdown so that it
 * cannot keep running after the screen is gone.
 */
package cn.sellario.zixun.ui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.ui.login.interfaces.IRegisterView;
import cn.sellario.zixun.ui.login.presenter.LoginPresenter;
import cn.sellario.zixun.utils.CountDownTimerUtil;
import cn.sellario.zixun.utils.ToastUtil;
import cn.sellario.zixun.vo.RegisterResp;
import cn.sellario.zixun.vo.VCodeResp;

/**
 * @Description: 注册页面
 */
public class RegisterActivity extends BaseActivity implements IRegisterView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pwd1)
    EditText etPwd1;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.cb_rule)
    CheckBox cbRule;

    private LoginPresenter loginPresenter;
    /**
     * Read from the "userType" intent extra; it is null if the caller supplied none, and is then
     * passed on as null in both requests.
     */
    private String userType;
    /**
     * Created lazily on the first successful code request and reused afterwards, so only one timer
     * ever drives tvGetCode.
     */
    private CountDownTimerUtil countDownTimerUtil;

    @Override
    public void initPresenter() {
        loginPresenter = new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.register));
        userType = getIntent().getStringExtra("userType");
    }

    @Override
    public void getCodeSuccess() {
        if (countDownTimerUtil == null) {
            countDownTimerUtil = new CountDownTimerUtil(mActivity, tvGetCode, 60000, 1000);
        }
        countDownTimerUtil.start();
    }

    @Override
    public void registerSuccess() {
        ToastUtil.showToast(this, getString(R.string.register_success), true);
        finish();
    }

    @OnClick({R.id.tv_get_code, R.id.tv_register, R.id.tv_login, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code: {
                // Trimmed first, so surrounding spaces don't count toward the 11-character
                // minimum.
                String phone = etPhone.getText().toString().trim();
                // The phone must be non-empty, at least 11 characters long and start with "1". For
                // example, "13800000000" passes, while "2380000000" fails both on length (10) and
                // on its leading 2. isEmpty is tested first, so substring(0, 1) never runs on an
                // empty string.
                if (TextUtils.isEmpty(phone) || phone.length() < 11 || !"1".equals(phone.substring(0, 1))) {
                    ToastUtil.showToast(
                            mActivity,
                            getString(R.string.hint_phone)
                    );
                    return;
                }
                loginPresenter.getCode(this, new VCodeResp(phone, "0", userType));
                break;
            }
            case R.id.tv_register: {
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String password1 = etPwd1.getText().toString().trim();
                String password2 = etPwd2.getText().toString().trim();
                // Checks run in the order phone, code, passwords, then match; the first failure
                // shows its hint and returns, so one tap shows one message.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(this, getString(R.string.hint_phone));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(this, getString(R.string.hint_code));
                    return;
                }
                if (TextUtils.isEmpty(password1) || TextUtils.isEmpty(password2)) {
                    ToastUtil.showToast(this, getString(R.string.hint_password));
                    return;
                }
                // Both passwords are compared after trimming, so "abc " and "abc" match, and the
                // trimmed password1 is the one that gets sent.
                if (!password1.equals(password2)) {
                    ToastUtil.showToast(this, getString(R.string.hint_pwds));
                    return;
                }
                // When every field is valid but the terms box is unchecked, no request is sent and
                // only the hint is shown.
                if (cbRule.isChecked()) {
                    loginPresenter.register(this, new RegisterResp(phone, password1, code, userType));
                } else {
                    ToastUtil.showToast(this, getString(R.string.hint_rule_register));
                }
                break;
            }
            // The login link only closes this screen, which returns to whatever opened it.
            case R.id.tv_login:
                finish();
                break;
            // Opens UserAgreementActivity with the "url" and "title" extras that screen reads in
            // its initView.
            case R.id.tv_rule: {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://app-server.example:8087/PrivacyPolicy.html");
                bundle.putString("title", getResources().getString(R.string.rule_name2));
                openActivity(UserAgreementActivity.class, bundle);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is null when no code was ever requested, hence the check.
        if (countDownTimerUtil != null) {
            countDownTimerUtil.cancel();
        }
        super.onDestroy();
    }
}
