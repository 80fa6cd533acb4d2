/*
 * Binds RegisterActivity to its layout. The constructor fills the activity's nine view fields and
 * gives the get-code, register, login and rule views click listeners that forward to
 * onViewClicked, which tells them apart by view id. Each of those four clickable views is also
 * kept here so that unbind can remove its listener. unbind undoes all of this once: it clears the
 * activity's fields, detaches the listeners and drops the views, and it throws if called again.
 */
package cn.sellario.zixun.ui.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View tvGetCodeView;
    private View tvRegisterView;
    private View tvLoginView;
    private View tvRuleView;

    /**
     * Uses the window decor view as the search root, so the layout must be set before this runs.
     */
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // For an id that is both a field and a click target, the view is found once with
        // findRequiredView, and castView then checks its type for the field. A missing view or a
        // wrong type throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        // Kept apart from target.tvGetCode because unbind clears the activity's fields first and
        // still needs the view afterwards to detach the listener.
        tvGetCodeView = view;
        // The listener captures the final target parameter, not this.target, so clearing
        // this.target doesn't disable it; unbind has to remove it explicitly.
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
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.cbRule = Utils.findRequiredViewAsType(source, R.id.cb_rule, "field 'cbRule'", CheckBox.class);
        // tv_rule gets a listener but no field, so tvRuleView is its only reference and is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
        tvRuleView = view;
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
        // Guards against a second unbind, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.etPwd1 = null;
        target.etPwd2 = null;
        target.tvRegister = null;
        target.tvLogin = null;
        target.cbRule = null;

        // Each of the four listeners is removed, so none can call onViewClicked on an activity
        // that has been unbound.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvRuleView.setOnClickListener(null);
        tvRuleView = null;
    }
}
