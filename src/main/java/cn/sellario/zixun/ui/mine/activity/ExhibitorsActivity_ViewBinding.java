/*
 * Connects an ExhibitorsActivity to its views by id: it fills the title, add button, list, refresh
 * layout and empty-text fields and routes taps on the add button to onViewClicked. unbind clears
 * all these fields and removes the listener, and may run only once.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ExhibitorsActivity's list views and sends clicks on tv_right_bar to onViewClicked.
 */
public class ExhibitorsActivity_ViewBinding implements Unbinder {
    private ExhibitorsActivity target;

    /**
     * Same view as target.tvRightBar, kept so unbind can detach its click listener after the field
     * is nulled.
     */
    private View tvRightBarView;

    public ExhibitorsActivity_ViewBinding(ExhibitorsActivity target) {
        // Lookups start at the decor view, so the content view must be set before this binding is
        // built.
        this(target, target.getWindow().getDecorView());
    }

    public ExhibitorsActivity_ViewBinding(final ExhibitorsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the field and the click handler; castView throws if the view is
        // not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
        target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
        tvRightBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        ExhibitorsActivity target = this.target;
        // Throws on a second call because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRightBar = null;
        target.recyclerView = null;
        target.lyRefresh = null;
        target.tvEmpty = null;

        tvRightBarView.setOnClickListener(null);
        tvRightBarView = null;
    }
}
