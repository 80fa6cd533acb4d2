package cn.sellario.zixun.ui.login.activity;

/**
 * @Description: 买家登录; the seller screen with the buyer user type (its binding serves both).
 */
public class LoginBuyerActivity extends LoginSellerActivity {

    @Override
    protected String getUserType() {
        // "1" marks a buyer login; the seller screen supplies its own value.
        return "1";
    }
}
