/*
 * Binds a ReportDialog's views and its submit click by looking up required views under a root
 * view, storing them in the dialog's fields, and routing submit taps to onViewClicked. unbind
 * reverses all of it, and the submit view is kept so its listener can be detached later.
 */
package cn.sellario.zixun.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class ReportDialog_ViewBinding implements Unbinder {
    private ReportDialog target;

    private View tvSubmitView;

    /**
     * Uses the dialog window's decor view as the lookup root, so the dialog's content must already
     * be set when this runs.
     */
    public ReportDialog_ViewBinding(ReportDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportDialog_ViewBinding(final ReportDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or of another type; the quoted text
        // names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        // The debouncing listener filters rapid repeat taps, so one burst of taps gives one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReportDialog target = this.target;
        // A second unbind fails here, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.etDetail = null;
        target.tvSubmit = null;

        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
