/*
 * Connects a PayActivity to its order views by id: seven text views for the order and event
 * details, two radio buttons with their rows, and the pay button. The two rows and the pay button
 * all call onViewClicked with the tapped view, so the activity must tell them apart by id. Views
 * with listeners are also kept here so unbind can detach them. unbind nulls every bound field and
 * throws if it runs a second time.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

/**
 * Binds PayActivity's order details and sends clicks on the two payment rows and tv_pay to
 * onViewClicked.
 */
public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    /**
     * Same objects as target.rlAlipay, target.rlWechat and target.tvPay, held so unbind can remove
     * their listeners after nulling those fields.
     */
    private View rlAlipayView;
    private View rlWechatView;
    private View tvPayView;

    public PayActivity_ViewBinding(PayActivity target) {
        // Lookups start at the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // The radio button gets no listener here; taps are handled on rl_alipay through
        // onViewClicked.
        target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
        // castView throws unless rl_alipay is a RelativeLayout, so the layout type must match the
        // field.
        view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
        target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
        rlAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
        target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
        rlWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pay button goes through the same debounced handler, so a quick double tap delivers
        // one click.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayActivity target = this.target;
        // Throws on a second call because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvName = null;
        target.tvCreateDate = null;
        target.tvMoney = null;
        target.tvActivityTitle = null;
        target.tvDate = null;
        target.tvAddress = null;
        target.rbAlipay = null;
        target.rlAlipay = null;
        target.rbWechat = null;
        target.rlWechat = null;
        target.tvPay = null;

        // Detaching the listeners drops the views' references to the activity, which each listener
        // captures.
        rlAlipayView.setOnClickListener(null);
        rlAlipayView = null;
        rlWechatView.setOnClickListener(null);
        rlWechatView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
    }
}
