/*
 * Handles seller sign-in in three modes on one layout: password login, code login and password
 * reset. The mode field holds the current mode, and setMode shows or hides the form rows to match
 * it. Taps read the form, check it for the current mode and hand LoginPresenter a request that
 * carries getUserType(). The presenter answers through the ILoginView callbacks. A sent code
 * starts a countdown on the get-code view, a login caches the user and closes the screen, and a
 * reset returns the screen to password mode.
 */
package cn.sellario.zixun.ui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.receiver.TagAliasOperatorHelper;
import cn.sellario.zixun.ui.login.interfaces.ILoginView;
import cn.sellario.zixun.ui.login.presenter.LoginPresenter;
import cn.sellario.zixun.utils.CountDownTimerUtil;
import cn.sellario.zixun.utils.ToastUtil;
import cn.sellario.zixun.vo.EditPwdResp;
import cn.sellario.zixun.vo.LoginResp;
import cn.sellario.zixun.vo.VCodeLoginResp;
import cn.sellario.zixun.vo.VCodeResp;

/**
 * @Description: 卖家登录: 密码登录、验证码登录、找回密码
 */
public class LoginSellerActivity extends BaseActivity implements ILoginView {

    /**
     * Values of mode. Only setMode writes mode, so the visible rows always match it.
     */
    private static final int MODE_PASSWORD = 0;
    private static final int MODE_CODE = 1;
    private static final int MODE_RESET = 2;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    private View llCode;
    private EditText etCode;
    private TextView tvGetCode, tvSwitch, tvForget, tvLogin;
    private LoginPresenter loginPresenter;
    private CountDownTimerUtil countDownTimerUtil;
    /**
     * Read by the click handlers to choose which fields are required, which request is sent and
     * which verify type a code request uses.
     */
    private int mode;

    /**
     * 用户类别: "1" buyer, "2" seller.
     */
    protected String getUserType() {
        // Sent in every request built here and passed on to registration. The title shows the
        // buyer text only when this returns "1".
        return "2";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initPresenter() {
        loginPresenter = new LoginPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views that LoginSellerActivity_ViewBinding does not bind are looked up here.
        ((TextView) findViewById(R.id.tv_title)).setText("1".equals(getUserType()) ? R.string.screens_login_buyer : R.string.screens_login_seller);
        llCode = findViewById(R.id.ll_code);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvSwitch = findViewById(R.id.tv_switch);
        tvForget = findViewById(R.id.tv_forget);
        tvLogin = findViewById(R.id.tv_login);
        tvGetCode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            // The phone must have at least 11 characters and start with "1". A 10-digit number, or
            // one that starts with "2", shows the hint and sends nothing.
            if (TextUtils.isEmpty(phone) || phone.length() < 11 || !"1".equals(phone.substring(0, 1))) {
                ToastUtil.showToast(mActivity, getString(R.string.hint_phone));
                return;
            }
            // The verify type is "2" in reset mode and "1" otherwise, which matches the reset and
            // log-in codes described on LoginService.getCode.
            loginPresenter.getCode(this, new VCodeResp(phone, mode == MODE_RESET ? "2" : "1", getUserType()));
        });
        // Toggles only between password and code login. The view is hidden in reset mode, so reset
        // is never reached from here.
        tvSwitch.setOnClickListener(v -> setMode(mode == MODE_PASSWORD ? MODE_CODE : MODE_PASSWORD));
        // Must run after the lookups above, because setMode touches llCode, tvSwitch, tvForget and
        // tvLogin.
        setMode(MODE_PASSWORD);
    }

    /**
     * Password mode shows only the password field, code mode shows only the code row, and reset
     * mode shows both with a new-password hint and hides the switch.
     */
    private void setMode(int mode) {
        this.mode = mode;
        llCode.setVisibility(mode == MODE_PASSWORD ? View.GONE : View.VISIBLE);
        etPassword.setVisibility(mode == MODE_CODE ? View.GONE : View.VISIBLE);
        etPassword.setHint(mode == MODE_RESET ? R.string.screens_hint_new_password : R.string.hint_password);
        tvSwitch.setVisibility(mode == MODE_RESET ? View.GONE : View.VISIBLE);
        tvSwitch.setText(mode == MODE_CODE ? R.string.screens_login_by_password : R.string.screens_login_by_code);
        tvForget.setText(mode == MODE_RESET ? R.string.screens_back_to_login : R.string.screens_forget_password);
        tvLogin.setText(mode == MODE_RESET ? R.string.screens_reset_password : R.string.screens_login);
    }

    @OnClick({R.id.tv_forget, R.id.tv_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget:
                // Toggles between reset and password login. Tapping it from code mode also leads
                // to reset.
                setMode(mode == MODE_RESET ? MODE_PASSWORD : MODE_RESET);
                break;
            case R.id.tv_login: {
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // The phone is always required, the code is required in code and reset modes, and
                // the password is required in password and reset modes. The first empty field
                // shows its hint and stops the tap.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(this, getString(R.string.hint_phone));
                    return;
                }
                if (mode != MODE_PASSWORD && TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(this, getString(R.string.hint_code));
                    return;
                }
                if (mode != MODE_CODE && TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(this, getString(R.string.hint_password));
                    return;
                }
                // The same form feeds three requests. Reset sends the phone, the new password and
                // the code together.
                if (mode == MODE_PASSWORD) {
                    loginPresenter.login(this, new LoginResp(phone, password, getUserType()));
                } else if (mode == MODE_CODE) {
                    loginPresenter.loginByCode(this, new VCodeLoginResp(phone, code, getUserType()));
                } else {
                    loginPresenter.editPassword(this, new EditPwdResp(phone, password, code, getUserType()));
                }
                break;
            }
            case R.id.tv_register: {
                Bundle bundle = new Bundle();
                // The registration screen gets the same user type as this screen.
                bundle.putString("userType", getUserType());
                openActivity(RegisterActivity.class, bundle);
                break;
            }
        }
    }

    @Override
    public void getCodeSuccess() {
        // The timer is built on the first successful send and reused for later sends.
        if (countDownTimerUtil == null) {
            countDownTimerUtil = new CountDownTimerUtil(mActivity, tvGetCode, 60000, 1000);
        }
        countDownTimerUtil.start();
    }

    @Override
    public void loginSuccess(UserBean bean) {
        // Caches the user, sets the push alias to the user id, and then closes the screen.
        // LoginPresenter drops a null user, so bean is never null here.
        UserCache.putUserInfo(bean);
        TagAliasOperatorHelper.getInstance().setAlias(getApplicationContext(), bean.getUserId());
        ToastUtil.showToast(this, getString(R.string.screens_login_success), true);
        finish();
    }

    @Override
    public void editPwdSuccess() {
        ToastUtil.showToast(this, getString(R.string.screens_reset_success), true);
        // Clears the code and the new password before going back to password login, so the user
        // types the new password afresh.
        etCode.setText("");
        etPassword.setText("");
        setMode(MODE_PASSWORD);
    }

    @Override
    protected void onDestroy() {
        // Stops a countdown still running when the screen is destroyed.
        if (countDownTimerUtil != null) {
            countDownTimerUtil.cancel();
        }
        super.onDestroy();
    }
}
