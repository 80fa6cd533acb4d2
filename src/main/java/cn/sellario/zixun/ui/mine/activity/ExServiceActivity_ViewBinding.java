/*
 * Connects an ExServiceActivity to its inflated views. The constructor looks up the title text and
 * six row views by id, gives the title to the activity, and hooks each row to the activity's
 * onViewClicked with the tapped view, so one handler must tell the rows apart by id. Row views are
 * kept in fields only so unbind can take their listeners off again. unbind may run once, after
 * which the activity holds no bound title.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

/**
 * Binds ExServiceActivity's title and sends clicks on the six service rows to onViewClicked.
 */
public class ExServiceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null here marks the binding as already cleared.
     */
    private ExServiceActivity target;

    /**
     * The activity has no field for this row, so it is kept here only to detach its listener in
     * unbind.
     */
    private View rlIdentityView;
    private View rlInvitationView;
    private View rlDesignView;
    private View rlBoothPlanView;
    private View rlManualView;
    private View rlContratView;

    public ExServiceActivity_ViewBinding(ExServiceActivity target) {
        // Lookups start at the window's decor view, so the activity's content view must already be
        // set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public ExServiceActivity_ViewBinding(final ExServiceActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredView throws when the layout has no view with this id, so all six rows must
        // exist in the layout.
        view = Utils.findRequiredView(source, R.id.rl_identity, "method 'onViewClicked'");
        rlIdentityView = view;
        // The debouncing listener ignores further taps until the reset posted after the first tap
        // has run, so a quick double tap on a row opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_invitation, "method 'onViewClicked'");
        rlInvitationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_design, "method 'onViewClicked'");
        rlDesignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_booth_plan, "method 'onViewClicked'");
        rlBoothPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_manual, "method 'onViewClicked'");
        rlManualView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_contrat, "method 'onViewClicked'");
        rlContratView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExServiceActivity target = this.target;
        // The first call nulls target, so a second call throws here instead of touching views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // The anonymous listeners capture the activity, so removing them stops views that outlive
        // it from holding it.
        rlIdentityView.setOnClickListener(null);
        rlIdentityView = null;
        rlInvitationView.setOnClickListener(null);
        rlInvitationView = null;
        rlDesignView.setOnClickListener(null);
        rlDesignView = null;
        rlBoothPlanView.setOnClickListener(null);
        rlBoothPlanView = null;
        rlManualView.setOnClickListener(null);
        rlManualView = null;
        rlContratView.setOnClickListener(null);
        rlContratView = null;
    }
}
