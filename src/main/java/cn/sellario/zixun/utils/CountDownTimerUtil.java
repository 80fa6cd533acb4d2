package cn.sellario.zixun.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import cn.sellario.zixun.R;

/**
 * 验证码倒计时
 */
public class CountDownTimerUtil extends CountDownTimer {
    /**
     * The view stays unclickable while the timer ticks. Only onFinish makes it clickable again,
     * and cancel() never calls onFinish.
     */
    private TextView textView;
    private Context context;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtil(Context context,TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context=context;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division rounds down, so 59,400 ms left shows "59s".
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(context.getResources().getString(R.string.getcode2));
        textView.setClickable(true);
    }
}
