/*
 * Cashier screen: shows the amount from the intent, lets the user choose Alipay or WeChat, asks
 * MinePresenter for signed order data for registerId, and hands that data to the chosen payment
 * SDK. The Alipay result comes back on a worker thread and reaches mHandler as message 20001. A
 * WeChat result arrives as a MessageEvent through EventBus. Both success paths open
 * OrderDetailActivity with just the amount and finish this screen. The EventBus registration made
 * in initView is undone in onDestroy.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.manager.ActivityManager;
import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.MessageEvent;
import cn.sellario.zixun.bean.OrderStringBean;
import cn.sellario.zixun.bean.WeChatPayOrderBean;
import cn.sellario.zixun.factory.PayResult;
import cn.sellario.zixun.ui.mine.interfaces.IAliPayDataView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.utils.ToastUtil;

import com.alipay.sdk.app.PayTask;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收银台界面
 */
public class PayActivity extends BaseActivity implements IAliPayDataView {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_create_date)
  TextView tvCreateDate;
  @BindView(R.id.tv_money)
  TextView tvMoney;
  @BindView(R.id.tv_activity_title)
  TextView tvActivityTitle;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.rb_alipay)
  RadioButton rbAlipay;
  @BindView(R.id.rl_alipay)
  RelativeLayout rlAlipay;
  @BindView(R.id.rb_wechat)
  RadioButton rbWechat;
  @BindView(R.id.rl_wechat)
  RelativeLayout rlWechat;
  @BindView(R.id.tv_pay)
  TextView tvPay;

  /**
   * The registration id sent with both pay requests, read from the intent; it can be null when the
   * detail screen opened this without an order.
   */
  private String registerId;
  private MinePresenter minePresenter;
  private String payType = "";
  private IWXAPI api;
  private String amount;

  @Override
  protected void initPresenter() {
    minePresenter = new MinePresenter();
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    tvTitle.setText(getString(R.string.cashier));
    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    registerId = getIntent().getStringExtra("registerId");
    amount = getIntent().getStringExtra("amount");
    tvMoney.setText("￥ " + amount);
    // Subscribes this activity so onShowDataEvent receives events; the matching unregister is in
    // onDestroy.
    EventBus.getDefault().register(this);
  }

  /**
   * 获取布局资源id
   */
  @Override
  protected int getLayoutId() {
    return R.layout.activity_pay;
  }

  @OnClick({R.id.rl_alipay, R.id.rl_wechat, R.id.tv_pay})
  public void onViewClicked(View view) {
    // Tapping a row checks its radio button and unchecks the other, so at most one method is
    // selected when pay is tapped.
    switch (view.getId()) {
      case R.id.rl_alipay:
        rbWechat.setChecked(false);
        rbAlipay.setChecked(true);
        break;
      case R.id.rl_wechat:
        rbWechat.setChecked(true);
        rbAlipay.setChecked(false);
        break;
      case R.id.tv_pay:
        // WeChat is checked first. With neither selected, only the toast appears and no request is
        // sent.
        if (rbWechat.isChecked()) {
          minePresenter.getWxPay(this, registerId);
        } else if (rbAlipay.isChecked()) {
          minePresenter.getAliAppPay(this, registerId);
        } else {
          ToastUtil.showToast(this, "请选择支付方式");
        }

        break;
    }
  }

  private void payV2(String params) {
    // A null or empty order string from the server stops here with a toast, before the SDK is
    // called.
    if (TextUtils.isEmpty(params)) {
      ToastUtil.showToast(this, "数据异常");
      return;
    }
    // PayTask.payV2 waits until the payment finishes, so it runs on a new thread, and its result
    // map is handed to mHandler for the main thread.
    Runnable payRunnable = () -> {
      PayTask alipay = new PayTask(mActivity);
      Map<String, String> result = alipay.payV2(params, true);
      Message msg = new Message();
      msg.what = 20001;
      msg.obj = result;
      mHandler.sendMessage(msg);
    };
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  @Override
  public void getOrderInfoSuccess(OrderStringBean data) {
    payV2(data.getOrdersString());
  }

  /**
   * Created on the main thread during construction, so the Alipay result is handled where views
   * and navigation can be used.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 20001: {
          @SuppressWarnings("unchecked")
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          payResult.getResult();
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            Bundle bundle = new Bundle();
            bundle.putString("amount", amount);
            openActivity(OrderDetailActivity.class, bundle);
            ToastUtil.showToast(PayActivity.this, "支付成功");
            // Closes this cashier screen through the app's activity manager once the detail screen
            // has been opened.
            ActivityManager.getInstance().finish(PayActivity.class);
          }
          break;
        }

        default:
          break;
      }
    }
  };

  @Override
  public void getWxPayInfoSuccess(WeChatPayOrderBean.OrdersStringBean data) {
    // Null data means the WeChat order info could not be read; this is only logged and no payment
    // starts.
    if (data == null) {
      KLog.d("Get Wechat OrderInfo error");
      return;
    }
    PayReq request = new PayReq(); //调用api接口，发送数据到微信
    request.appId = data.getAppid();
    request.partnerId = data.getPartnerid();
    request.prepayId = data.getPrepayid();
    // This package value is a fixed string that the WeChat pay API expects.
    request.packageValue = "Sign=WXPay";
    request.nonceStr = data.getNoncestr();
    request.timeStamp = data.getTimestamp();
    request.sign = data.getSign();
    // Hands the request to WeChat; the outcome comes back later as a MessageEvent in
    // onShowDataEvent.
    api.sendReq(request);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShowDataEvent(MessageEvent event) {
    // Only the "wx_pay" message counts as a payment success; other messages are ignored.
    if (TextUtils.equals("wx_pay", event.getMessage())) {
      Bundle bundle = new Bundle();
      bundle.putString("amount", amount);
      openActivity(OrderDetailActivity.class, bundle);
      ToastUtil.showToast(this, "支付成功");
      ActivityManager.getInstance().finish(PayActivity.class);
    }
  }


  @Override
  protected void onDestroy() {
    // Unregisters before super.onDestroy so that no event reaches the activity once it is
    // destroyed.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
