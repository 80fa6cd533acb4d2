/*
 * Runs the startup screen. It requests three permissions and then moves through MyHandler
 * messages. Granting storage read posts message 1, which queues message 2 as a 3-second fallback
 * and asks the presenter for the welcome image. getPicSuccess drops that fallback, loads the image
 * and then starts a 3-second countdown; the countdown's end, a skip tap or a failed image load
 * posts message 2, which opens MainActivity and closes this screen. Separately, the menu request's
 * result is stored, sorted by order, under "menu". onDestroy clears pending messages and cancels
 * the countdown.
 */
package cn.sellario.zixun.ui.login.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.GsonUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.BannerBean;
import cn.sellario.zixun.bean.FileIdBean;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.login.interfaces.IWelcomeView;
import cn.sellario.zixun.ui.login.presenter.LoginPresenter;
import cn.sellario.zixun.utils.ListUtil;
import cn.sellario.zixun.utils.SPUtils;
import cn.sellario.zixun.utils.ToastUtil;
import cn.sellario.zixun.vo.WelcomeResp;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * @描述: 启动页
 */
public class WelComeActivity extends BaseActivity implements IWelcomeView {

    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_close)
    TextView tvClose;
    private LoginPresenter loginPresenter;
    /**
     * Created in initView before the permission callback can use it; messages 1 and 2 are the only
     * ones sent through it.
     */
    private MyHandler myHandler;
    /**
     * Runs 3000 ms with 1000 ms ticks. Each tick shows the remaining whole seconds; integer
     * division truncates, so 2600 ms left shows 2. A tick also makes the skip view visible if it
     * is gone.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvClose.setText("跳过 "+millisUntilFinished / 1000);
            if (tvClose.getVisibility() == View.GONE)
                tvClose.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinish() {
            // Message 2 is sent half a second after the countdown ends, which moves on to
            // MainActivity.
            myHandler.sendEmptyMessageDelayed(2, 500);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initPresenter() {
        loginPresenter = new LoginPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (myHandler == null)
            myHandler = new MyHandler();

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(permission -> {
            // Only the READ_EXTERNAL_STORAGE grant starts the flow: it drops pending messages and
            // sends message 1 after 1 s. Other grants only log. A permission denied for good,
            // or the storage one denied at all (the flow waits for it), closes the screen.
            if (permission.granted) {
                // `permission.name` is granted !
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission.name)) {
                    myHandler.removeCallbacksAndMessages(null);
                    myHandler.sendEmptyMessageDelayed(1, 1000);
                }
                KLog.d(
                        TAG,
                        permission.name + " is granted."
                );
            } else if (!permission.shouldShowRequestPermissionRationale
                    || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission.name)) {
                ToastUtil.showToast(
                        this, "应用读写权限被禁止"
                );
                finish();
            }
        });
        // The menu request starts at once and does not wait for the permission result.
        loginPresenter.getExMenu(this);
    }

    @Override
    public void getPicSuccess(FileIdBean bean) {
        // A null bean leaves the fallback message queued, so MainActivity still opens after 3 s.
        if (bean != null) {
            // Drops the 3 s fallback queued by message 1. From here the countdown, started once
            // the image is ready, leads to MainActivity; a failed image opens it at once.
            myHandler.removeCallbacksAndMessages(null);
            // Glide.with throws for a destroyed activity, so the image request is skipped in that
            // case.
            if (mActivity.isDestroyed()) return;
            Glide.with(this)
                    .asBitmap()
                    .load("http://app-server.example:8087/Account/GetFileImage?fileId="+bean.getFileId())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ivThumb.setImageBitmap(resource);
                            countDownTimer.start();
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            myHandler.sendEmptyMessage(2);
                        }
                    });
        }
    }

    @Override
    public void getMenuSuccess(List<BannerBean> list) {
        // The list is sorted by ListUtil, turned into JSON and saved as one string.
        SPUtils.putString("menu", GsonUtil.GsonString(
                ListUtil.getMenuItemSortByOrder(list))
        );
    }

    @OnClick(R.id.tv_close)
    public void onClick() {
        // Cancelling stops further ticks; the skip then takes the same 500 ms path to MainActivity
        // as the countdown's natural end.
        try {
            countDownTimer.cancel();
            myHandler.sendEmptyMessageDelayed(2, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 clears the queue first, so only one fallback is pending, and then requests
            // the welcome image.
            if (msg.what == 1) {
                myHandler.removeCallbacksAndMessages(null);
                myHandler.sendEmptyMessageDelayed(2, 3000);
                loginPresenter.getWelcomePage((IWelcomeView) mActivity, new WelcomeResp("1"));
            } else {
                openActivity(MainActivity.class);
                mActivity.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing queued messages keeps a pending message 2 from opening MainActivity after this
        // screen is gone.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        countDownTimer.cancel();
        super.onDestroy();
    }
}
