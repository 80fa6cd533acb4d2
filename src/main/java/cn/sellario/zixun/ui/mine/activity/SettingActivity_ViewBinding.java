/*
 * Connects a SettingActivity to its four text views and five tappable views by id. Every tappable
 * view, including the logout text, calls the single onViewClicked with the tapped view, which
 * switches on its id. The tappable views are kept only so unbind can remove their listeners.
 * unbind nulls the text fields and throws if it runs a second time.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

/**
 * Binds SettingActivity's texts and sends clicks on the setting rows and tv_logout to
 * onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View rlLanguageView;
    private View rlCacheView;
    private View rlAboutView;
    private View rlCallView;
    private View tvLogoutView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Lookups start at the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
        // These clickable views have no field in the activity; only the listener ties each one to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_language, "method 'onViewClicked'");
        rlLanguageView = view;
        // Debounced, so a quick double tap on a row is handled once; for example, the cache row
        // clears and shows its toast once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cache, "method 'onViewClicked'");
        rlCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
        rlAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_call, "method 'onViewClicked'");
        rlCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Throws on a second call because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvLanguage = null;
        target.tvCache = null;
        target.tvCall = null;

        // Removing each listener drops that view's reference to the activity before the stored
        // view is nulled.
        rlLanguageView.setOnClickListener(null);
        rlLanguageView = null;
        rlCacheView.setOnClickListener(null);
        rlCacheView = null;
        rlAboutView.setOnClickListener(null);
        rlAboutView = null;
        rlCallView.setOnClickListener(null);
        rlCallView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
    }
}
