/*
 * Binds AddContributeActivity's header, form fields and list, and sends clicks on submit and the
 * two add buttons to its onViewClicked through debouncing listeners. The clickable views are kept
 * here so that unbind can detach their listeners after nulling the activity's fields.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

/**
 * Binds AddContributeActivity's form and sends clicks on submit and the two add buttons to
 * onViewClicked.
 */
public class AddContributeActivity_ViewBinding implements Unbinder {
    private AddContributeActivity target;

    private View tvRightBarView;
    private View tvAddTextView;
    private View tvAddImageView;

    /**
     * Takes the window's decor view as the root, so the activity's layout must already be set.
     */
    public AddContributeActivity_ViewBinding(AddContributeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddContributeActivity_ViewBinding(final AddContributeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
        target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
        tvRightBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etKeywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'etKeywords'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The add buttons have no field in the activity; only their click method is bound, so this
        // binding alone holds their views.
        view = Utils.findRequiredView(source, R.id.tv_add_text, "method 'onViewClicked'");
        tvAddTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_image, "method 'onViewClicked'");
        tvAddImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddContributeActivity target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRightBar = null;
        target.etTitle = null;
        target.etKeywords = null;
        target.recyclerView = null;

        // Removing the listeners drops their hold on the activity through target.
        tvRightBarView.setOnClickListener(null);
        tvRightBarView = null;
        tvAddTextView.setOnClickListener(null);
        tvAddTextView = null;
        tvAddImageView.setOnClickListener(null);
        tvAddImageView = null;
    }
}
