/*
 * Binds SwitchDialog's two radio buttons and routes taps on the cancel, confirm and two row views
 * to the one onViewClicked(View), which decides by view id. The four clickable views are kept so
 * unbind can detach each listener after clearing the radio fields.
 */
package cn.sellario.zixun.widget.dialog;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class SwitchDialog_ViewBinding implements Unbinder {
    private SwitchDialog target;

    private View tvNoView;
    private View tvYesView;
    private View rlChineseView;
    private View rlEnglishView;

    public SwitchDialog_ViewBinding(SwitchDialog target) {
        // Searches the dialog window's decor view, so the content view has to exist already.
        this(target, target.getWindow().getDecorView());
    }

    public SwitchDialog_ViewBinding(final SwitchDialog target, View source) {
        this.target = target;

        View view;
        // Both radio fields are required; a missing id or a wrong view type throws while binding.
        target.rbChinese = Utils.findRequiredViewAsType(source, R.id.rb_chinese, "field 'rbChinese'", RadioButton.class);
        target.rbEnglish = Utils.findRequiredViewAsType(source, R.id.rb_english, "field 'rbEnglish'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.tv_no, "method 'onViewClicked'");
        tvNoView = view;
        // Every clickable view passes itself to onViewClicked, which relies on the id to tell
        // cancel, confirm and the rows apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onViewClicked'");
        tvYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_chinese, "method 'onViewClicked'");
        rlChineseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_english, "method 'onViewClicked'");
        rlEnglishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SwitchDialog target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbChinese = null;
        target.rbEnglish = null;

        // Each listener is removed before its reference is dropped, so no tap reaches the released
        // dialog.
        tvNoView.setOnClickListener(null);
        tvNoView = null;
        tvYesView.setOnClickListener(null);
        tvYesView = null;
        rlChineseView.setOnClickListener(null);
        rlChineseView = null;
        rlEnglishView.setOnClickListener(null);
        rlEnglishView = null;
    }
}
