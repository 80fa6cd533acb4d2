/*
 * Finds NewsDetailActivity's views under a root view, casts each to its declared type and stores
 * it in the activity's fields, then hooks tv_discuss, btn_share, btn_collection and btn_discuss to
 * the activity's single onViewClicked(View), which receives the clicked view and so can tell them
 * apart. Every lookup is required: a missing id or wrong type makes the constructor throw instead
 * of leaving a null field. unbind() undoes both halves, nulling the activity's fields and
 * detaching the listeners, and works only once.
 */
package cn.sellario.zixun.ui.home.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(); a null value is what marks the bindings as
     * already cleared.
     */
    private NewsDetailActivity target;

    /**
     * Kept here, apart from the activity's fields, so unbind() can still reach the four clickable
     * views to detach their listeners after it has nulled those fields.
     */
    private View tvDiscussView;
    private View btnShareView;
    private View btnCollectionView;
    private View btnDiscussView;

    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
        // The description string only feeds the error message raised when the id is absent or the
        // view has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onViewClicked'");
        target.tvDiscuss = Utils.castView(view, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
        tvDiscussView = view;
        // The debouncing listener drops a click that comes in right behind an earlier one, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageButton.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_collection, "field 'btnCollection' and method 'onViewClicked'");
        target.btnCollection = Utils.castView(view, R.id.btn_collection, "field 'btnCollection'", ImageButton.class);
        btnCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_discuss, "field 'btnDiscuss' and method 'onViewClicked'");
        target.btnDiscuss = Utils.castView(view, R.id.btn_discuss, "field 'btnDiscuss'", ImageButton.class);
        btnDiscussView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlDiscuss = Utils.findRequiredViewAsType(source, R.id.rl_discuss, "field 'rlDiscuss'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewsDetailActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so a repeated call fails at the check above.
        this.target = null;

        target.tvTitle = null;
        target.lyRefresh = null;
        target.recyclerView = null;
        target.tvDiscuss = null;
        target.btnShare = null;
        target.btnCollection = null;
        target.btnDiscuss = null;
        target.rlDiscuss = null;

        tvDiscussView.setOnClickListener(null);
        tvDiscussView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        btnCollectionView.setOnClickListener(null);
        btnCollectionView = null;
        btnDiscussView.setOnClickListener(null);
        btnDiscussView = null;
    }
}
