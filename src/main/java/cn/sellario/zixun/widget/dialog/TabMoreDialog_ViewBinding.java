/*
 * Binds the dialog's two lists from a source view and routes taps on the close view to
 * onViewClicked; unbind nulls the lists, removes that listener and may run only once.
 */
package cn.sellario.zixun.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;
import cn.sellario.zixun.widget.recycleview.MyRecyclerView;

/**
 * Binds TabMoreDialog's two lists and sends clicks on the close view to onViewClicked.
 */
public class TabMoreDialog_ViewBinding implements Unbinder {
    private TabMoreDialog target;

    private View btnCloseView;

    public TabMoreDialog_ViewBinding(TabMoreDialog target) {
        // Searches the dialog window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TabMoreDialog_ViewBinding(final TabMoreDialog target, View source) {
        this.target = target;

        View view;
        target.ryMore = Utils.findRequiredViewAsType(source, R.id.ry_more, "field 'ryMore'", RecyclerView.class);
        target.ryMine = Utils.findRequiredViewAsType(source, R.id.ry_mine, "field 'ryMine'", MyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
        // Kept so unbind can remove the listener, which holds the dialog.
        btnCloseView = view;
        // Debouncing drops clicks that follow too closely on one already handled, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TabMoreDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ryMore = null;
        target.ryMine = null;

        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
