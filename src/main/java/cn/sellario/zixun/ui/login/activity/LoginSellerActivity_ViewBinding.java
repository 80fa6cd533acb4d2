/*
 * Wires a LoginSellerActivity to its layout: the constructor stores the two text inputs in the
 * activity's fields and gives each of the forget, login and register views a click listener that
 * calls the activity's onViewClicked with the clicked view. The three clickable views are also
 * kept in fields here so that unbind can detach their listeners later. unbind may run once; it
 * clears the activity's fields, removes the listeners and drops every view reference held here.
 */
package cn.sellario.zixun.ui.login.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class LoginSellerActivity_ViewBinding implements Unbinder {
    private LoginSellerActivity target;

    private View tvForgetView;
    private View tvLoginView;
    private View tvRegisterView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    public LoginSellerActivity_ViewBinding(LoginSellerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginSellerActivity_ViewBinding(final LoginSellerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not an EditText; the
        // quoted text names the member in that error.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
        tvForgetView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a rapid double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoginSellerActivity target = this.target;
        // A second call throws instead of doing nothing, because target is set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etPassword = null;

        // Removing each listener stops it from keeping the activity reachable after unbinding.
        tvForgetView.setOnClickListener(null);
        tvForgetView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
    }
}
