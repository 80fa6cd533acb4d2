/*
 * Binds the add-brand form's views into fields of AddBrandActivity and routes clicks on five of
 * them to its onViewClicked. The constructor finds each required view by id in the source tree,
 * casts it to the field's type and assigns it. The five clickable views also get a debouncing
 * listener and are kept here. unbind later detaches those listeners and nulls every field it
 * assigned. After that the binding is spent, and a second unbind throws.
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
import cn.sellario.zixun.widget.CircleImageView;

/**
 * Binds AddBrandActivity's form and sends clicks on the thumbnail, submit and the three pickers to
 * onViewClicked.
 */
public class AddBrandActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Null marks a binding that has already been
     * unbound.
     */
    private AddBrandActivity target;

    /**
     * The five views given click listeners, kept only so that unbind can detach those listeners.
     */
    private View ivThumbView;
    private View tvSubmitView;
    private View tvIndustryView;
    private View tvAmountView;
    private View tvModeView;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set or
     * the required lookups fail.
     */
    public AddBrandActivity_ViewBinding(AddBrandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddBrandActivity_ViewBinding(final AddBrandActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is missing or the view
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb' and method 'onViewClicked'");
        target.ivThumb = Utils.castView(view, R.id.iv_thumb, "field 'ivThumb'", CircleImageView.class);
        ivThumbView = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks before it forwards the
        // tap. Each clickable view forwards its own View, so onViewClicked tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one call and are not kept in this
        // class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onViewClicked'");
        target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        tvIndustryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_amount, "field 'tvAmount' and method 'onViewClicked'");
        target.tvAmount = Utils.castView(view, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        tvAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
        target.etShopAmount = Utils.findRequiredViewAsType(source, R.id.et_shop_amount, "field 'etShopAmount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onViewClicked'");
        target.tvMode = Utils.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
        tvModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etJoiningArea = Utils.findRequiredViewAsType(source, R.id.et_joining_area, "field 'etJoiningArea'", EditText.class);
        target.etAllianceFund = Utils.findRequiredViewAsType(source, R.id.et_alliance_fund, "field 'etAllianceFund'", EditText.class);
        target.etBond = Utils.findRequiredViewAsType(source, R.id.et_bond, "field 'etBond'", EditText.class);
        target.etContractPeriod = Utils.findRequiredViewAsType(source, R.id.et_contract_period, "field 'etContractPeriod'", EditText.class);
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    }

    @Override
    public void unbind() {
        AddBrandActivity target = this.target;
        // Clearing target first makes a second call throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the activity no longer holds the views.
        target.ivThumb = null;
        target.tvSubmit = null;
        target.recyclerView = null;
        target.tvTitle = null;
        target.etTitle = null;
        target.tvIndustry = null;
        target.tvAmount = null;
        target.etArea = null;
        target.etShopAmount = null;
        target.tvMode = null;
        target.etJoiningArea = null;
        target.etAllianceFund = null;
        target.etBond = null;
        target.etContractPeriod = null;
        target.etDetail = null;

        // Detaches each listener, which holds the activity through target, and then drops the view
        // reference.
        ivThumbView.setOnClickListener(null);
        ivThumbView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvIndustryView.setOnClickListener(null);
        tvIndustryView = null;
        tvAmountView.setOnClickListener(null);
        tvAmountView = null;
        tvModeView.setOnClickListener(null);
        tvModeView = null;
    }
}
