package cn.sellario.zixun.ui.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

/**
 * Binds the registration form's fields and sends clicks on tv_get_code, tv_register, tv_login and
 * tv_rule to onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View view7f09022a;
    private View view7f09025e;
    private View view7f090238;
    private View view7f090263;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // One lookup serves both the field and the listener. castView then requires a TextView and
        // fails with the quoted description otherwise.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        view7f09022a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", EditText.class);
        target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        view7f09025e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        view7f090238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.cbRule = Utils.findRequiredViewAsType(source, R.id.cb_rule, "field 'cbRule'", CheckBox.class);
        // tv_rule gets a listener but no field, so view7f090263 is its only reference and is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
        view7f090263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind every bound field of the activity reads null.
        target.tvTitle = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.etPwd1 = null;
        target.etPwd2 = null;
        target.tvRegister = null;
        target.tvLogin = null;
        target.cbRule = null;

        // Each anonymous listener holds the activity, so all four are detached, not just the
        // fields nulled.
        view7f09022a.setOnClickListener(null);
        view7f09022a = null;
        view7f09025e.setOnClickListener(null);
        view7f09025e = null;
        view7f090238.setOnClickListener(null);
        view7f090238 = null;
        view7f090263.setOnClickListener(null);
        view7f090263 = null;
    }
}
