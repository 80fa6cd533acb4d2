/*
 * Shows a paid order: its number and amount from the launching intent, and a registration number,
 * an image and a message fetched through MinePresenter. initView reads the extras, shows a
 * skeleton over rootView and requests the result, which arrives in getSuccess and replaces the
 * skeleton. At the same time a Timer formats the current time every 200 ms on its own thread and
 * posts it to mHandler, which writes it to tvRefreshTime on the main thread. onDestroy cancels the
 * timer and clears mHandler so that the ticks stop.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.OrderBean;
import cn.sellario.zixun.bean.OrderDetailBean;
import cn.sellario.zixun.ui.mine.interfaces.IOrderDetailView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.utils.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 订单详情页面
 */
public class OrderDetailActivity extends BaseActivity implements IOrderDetailView {

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_register_code)
    TextView tvRegisterCode;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_ma)
    ImageView ivMa;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_refresh_time)
    TextView tvRefreshTime;
    private MinePresenter minePresenter;
    private Timer refreshTimer;
    private TimerTask refreshTimerTask;
    /**
     * Read only through getRefreshTime from the timer thread; the pattern runs down to
     * milliseconds, which is why the label changes on every 200 ms tick.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒 SSS");
    private OrderBean orderBean;
    private String amount;
    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there. Only code 101, the timer's time string, is acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 101)
                tvRefreshTime.setText(msg.obj.toString());
        }


    };

    /**
     * 其他初始化实例
     */
    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.order_detail));
        // OrderActivity's bundle carries orderBean, while PayActivity's carries only amount;
        // whichever extra is absent stays null, and getSuccess and onViewClicked branch on it.
        orderBean = getIntent().getParcelableExtra("orderBean");
        amount = getIntent().getStringExtra("amount");
        getSkeletonScreen(rootView, R.layout.layout_shimer_detail);
        // The result comes back to this view through getSuccess.
        minePresenter.getActivityRegistResult(this);
        refreshTimer = new Timer();
        refreshTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                String time = getRefreshTime();
                msg.what = 101;
                msg.obj = time;
                // After onDestroy clears mHandler, a tick that is still running sends nothing.
                if (mHandler != null)
                    mHandler.sendMessage(msg);
            }
        };
        // The first tick runs at once and the next ones follow every 200 ms on the Timer's thread.
        refreshTimer.schedule(refreshTimerTask, 0L, 200L);

    }

    /**
     * 获取当前时间
     */
    private String getRefreshTime() {
        return formatter.format(new Date());
    }

    /**
     * 获取布局资源id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        // Like the order list, the cashier gets the registration id and the amount to pay.
        Bundle bundle = new Bundle();
        // When opened after a payment there is no orderBean, so the registration id is null and
        // the amount from the intent is passed on instead.
        bundle.putString("registerId", orderBean == null ? null : orderBean.getOrderPayId());
        bundle.putString("amount", orderBean == null ? amount : orderBean.getAmount());
        openActivity(PayActivity.class, bundle);
    }

    @Override
    public void getSuccess(OrderDetailBean data) {
        // Hides the skeleton placeholder shown over rootView in initView, now that real data has
        // arrived.
        getSkeletonScreen(null, 0).hide();
        if (orderBean != null) {
            tvOrderId.setText("订单编号：" + orderBean.getOrderPayNo());
            tvPayAmount.setText("支付金额：￥" + orderBean.getAmount());
        }else {
            // Without an order the number stays blank, and the amount comes from the intent extra.
            tvOrderId.setText("");
            tvPayAmount.setText("支付金额：￥" + amount);
        }

        tvRegisterCode.setText("登记号：" + data.getRegistNo());
        // The image is loaded from the server by the file id in the result.
        GlideUtil.display(mActivity, ivMa, "http://www.app-server.example:8087/Account/GetFileImage?fileId=" + data.getFileId());
        tvDesc.setText(data.getMsg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both the task and the timer ends the timer's thread, so no more ticks are
        // produced after the activity is gone.
        if (refreshTimerTask != null) {
            refreshTimerTask.cancel();
            refreshTimerTask = null;
        }

        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        mHandler = null;
    }
}
