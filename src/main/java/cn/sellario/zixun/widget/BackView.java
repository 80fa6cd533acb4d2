/*
 * A back image button whose click runs a caller-supplied action or, when none is set, finishes the
 * current activity through ActivityManager.
 */
package cn.sellario.zixun.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import cn.sellario.base.manager.ActivityManager;

/**
 * Back button that finishes ActivityManager's current activity unless a custom
 * action has been set with setClickRun.
 */
public class BackView extends AppCompatImageButton {

    /**
     * Optional click override, where null means the default finish is used; it is read at click
     * time, so setting it after construction still takes effect.
     */
    private Runnable clickRun;

    public BackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BackView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.setOnClickListener(v -> {
            if (clickRun == null)
                ActivityManager.getInstance().finish();
            else
                clickRun.run();
        });
    }

    public void setClickRun(Runnable clickRun) {
        this.clickRun = clickRun;
    }
}
