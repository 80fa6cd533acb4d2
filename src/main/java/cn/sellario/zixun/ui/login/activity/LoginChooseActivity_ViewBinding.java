/*
 * Looks up the title and both buttons in the given root, and the findRequired calls fail at once
 * when an id is absent. The two button views are kept so that unbind can detach their listeners.
 * unbind may run only once; after that, the activity's title field is null.
 */
package cn.sellario.zixun.ui.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

/**
 * Binds LoginChooseActivity's title and sends clicks on tv_buyer and tv_seller to onViewClicked.
 */
public class LoginChooseActivity_ViewBinding implements Unbinder {
    private LoginChooseActivity target;

    private View tvBuyerView;
    private View tvSellerView;

    public LoginChooseActivity_ViewBinding(LoginChooseActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LoginChooseActivity_ViewBinding(final LoginChooseActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buyer, "method 'onViewClicked'");
        tvBuyerView = view;
        // ButterKnife's debouncing listener ignores further clicks for a moment after one, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_seller, "method 'onViewClicked'");
        tvSellerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginChooseActivity target = this.target;
        // A second call throws, because target is set to null on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // Clearing the listeners drops the anonymous classes' reference to the activity.
        tvBuyerView.setOnClickListener(null);
        tvBuyerView = null;
        tvSellerView.setOnClickListener(null);
        tvSellerView = null;
    }
}
