/*
 * Binds a ScreenDialog's recycler view and empty-state text, and wires the cancel, confirm and
 * clear views to the one onViewClicked method, which picks an action from the view id. The
 * clickable views are kept in fields so unbind can detach their listeners and release the target.
 */
package cn.sellario.zixun.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class ScreenDialog_ViewBinding implements Unbinder {
    private ScreenDialog target;

    private View tvCancelView;
    private View tvConfirmView;
    private View tvClearView;

    public ScreenDialog_ViewBinding(ScreenDialog target) {
        // Looks up views under the dialog window's decor view, so the content view has to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public ScreenDialog_ViewBinding(final ScreenDialog target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // The cancel, confirm and clear views are bound only for clicks and get no dialog field,
        // so just the local reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
        tvClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScreenDialog target = this.target;
        // Calling unbind twice throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvEmpty = null;

        // Detaching the listeners stops later taps from reaching a dialog whose fields are now
        // null.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
    }
}
