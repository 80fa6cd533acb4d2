/*
 * Binds SignDialog's content text view and sends taps on its cancel and confirm views to
 * onViewClicked(View). Both clickable views are kept so unbind can detach their listeners after
 * clearing the target field.
 */
package cn.sellario.zixun.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class SignDialog_ViewBinding implements Unbinder {
    private SignDialog target;

    private View tvCancelView;
    private View tvTrueView;

    public SignDialog_ViewBinding(SignDialog target) {
        // Looks up views under the window's decor view, which requires the dialog's content to be
        // set beforehand.
        this(target, target.getWindow().getDecorView());
    }

    public SignDialog_ViewBinding(final SignDialog target, View source) {
        this.target = target;

        View view;
        // Throws if tv_content is missing or is not a TextView.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_true, "method 'onViewClicked'");
        tvTrueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignDialog target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;

        // Removing the listeners stops cached views from calling back into the released dialog.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvTrueView.setOnClickListener(null);
        tvTrueView = null;
    }
}
