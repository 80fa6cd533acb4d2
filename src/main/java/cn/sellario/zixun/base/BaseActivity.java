/*
 * Common base for activities. It applies the saved language and AutoSize density, binds
 * ButterKnife views and registers itself with ActivityManager. It also offers helpers for starting
 * activities, loading dialogs, skeleton placeholders, permission requests and Rx lifecycle
 * binding. onCreate fixes the order subclasses rely on: the layout from getLayoutId is set before
 * ButterKnife binding, then initPresenter runs before initView. The wait dialog and a lazily made
 * Handler are shared by showLoading and dismissLoading and cleaned up in onDestroy, which also
 * unregisters the activity.
 */
package cn.sellario.zixun.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sellario.base.manager.ActivityManager;
import cn.sellario.zixun.R;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.utils.LanguageUtil;
import cn.sellario.zixun.utils.SPUtils;
import cn.sellario.zixun.widget.dialog.WaitDialog;
import cn.sellario.zixun.widget.skeleton.Skeleton;
import cn.sellario.zixun.widget.skeleton.SkeletonScreen;

import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import me.jessyan.autosize.AutoSizeCompat;

import qiu.niorgai.StatusBarCompat;

public abstract class BaseActivity extends RxFragmentActivity implements IBaseView {

    /**
     * Simple name of the concrete subclass, used as the log tag.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Created once by getSkeletonScreen and reused on later calls; reset to null in onCreate.
     */
    private SkeletonScreen skeletonScreen;

    protected abstract void initPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    private WaitDialog waitDialog;
    /**
     * fragmentActivity
     */
    protected FragmentActivity mActivity;
    /**
     * butterknife
     */
    private Unbinder mUnbinder;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context in the saved language before the activity uses it, so
        // resources loaded by this activity use that locale.
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, SPUtils.getString(StringConfig.LANGUAGE)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the orientation to the rotation the activity has at creation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setContentView(getLayoutId());
        mActivity = this;
        // Must follow setContentView; before that the annotated views are not yet in the view
        // hierarchy.
        mUnbinder = ButterKnife.bind(this);
        ActivityManager.getInstance().add(this);
        StatusBarCompat.translucentStatusBar(this, true);
        // Runs before initView so subclasses can use their presenter while setting up views.
        initPresenter();
        skeletonScreen = null;
        initView(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Recomputes the AutoSize density for the new landscape configuration.
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
    }

    @Override
    public Resources getResources() {
        // Applies the AutoSize density on each resource access, so resources fetched anywhere in
        // the activity get the scaled values.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }

    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        intent.setClass(this, pClass);
        startActivity(intent);
    }

    /**
     * Starts nothing: it only returns an Intent carrying the bundle, with no target class, for the
     * caller to complete.
     */
    protected Intent openActivity(Bundle pBundle) {
        Intent intent = new Intent();
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        return intent;
    }

    protected void openActivity(Class<?> pClass, int flags) {
        Intent intent = new Intent();
        // This overload attaches no extras; the flags are applied exactly as given.
        intent.setFlags(flags);
        intent.setClass(this, pClass);
        startActivity(intent);
    }

    protected void openActivityForResult(Class<?> pClass, int requsetCode) {
        openActivityForResult(pClass, requsetCode, null);
    }

    protected void openActivityForResult(Class<?> pClass, int requsetCode, Bundle pBundle) {
        Intent intent = new Intent();
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        intent.setClass(this, pClass);
        startActivityForResult(intent, requsetCode);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This runs for touches that no child view consumed, and it hides the keyboard before the
        // default handling.
        hideKeyboard();
        return super.onTouchEvent(event);
    }

    /**
     * 隐藏虚拟键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // Without a focused view that has a window token there is no window to hide the
            // keyboard from, so the method returns.
            if (getCurrentFocus() == null || getCurrentFocus().getWindowToken() == null) {
                return;
            }
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused; the isShowing check keeps a second call from
        // showing it again.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    @Override
    public void showLoading(String message) {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        // showLoading() without a message does not reset this text, so the reused dialog keeps
        // showing it.
        waitDialog.setContentTv(message);
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (waitDialog != null && waitDialog.isShowing()) {
            if (handler == null) {
                handler = new Handler();
            }
            // Clears any dismissal still pending from an earlier call, so only one is ever queued.
            handler.removeCallbacksAndMessages(null);
            // Dismissal waits 250 ms, so a dialog shown and hidden quickly stays visible briefly;
            // a showLoading call inside that window does not cancel the pending dismissal.
            handler.postDelayed(() -> waitDialog.dismiss(), 250);
        }
    }

    private Handler handler;

    public SkeletonScreen getSkeletonScreen(View view, int layoutId) {
        if (skeletonScreen == null) {
            // A layoutId of 0 leaves the result null, so callers must handle null; once created,
            // later calls return the same screen whatever view or layout is passed.
            if (layoutId != 0) {
                skeletonScreen = Skeleton.bind(view)
                        .load(layoutId)
                        .duration(1000)
                        .color(R.color.shimmer_color)
                        .angle(0)
                        .show();
            }
        }
        return skeletonScreen;
    }

    @Override
    public <T> LifecycleTransformer<T> bind() {
        // Lets presenters add this to Rx chains so subscriptions end with the activity's
        // lifecycle.
        return bindToLifecycle();
    }

    public void requestPermissions(String... permissions) {
        // Each permission yields its own result, and here each outcome is only logged; callers
        // that need to act on the result must handle it themselves.
        new RxPermissions(this)
                .requestEach(permissions)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // 允许权限，有回调监听的在此处理对应逻辑
                        KLog.d(TAG, permission.name + " is granted.");
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 禁止权限
                        KLog.d(TAG, permission.name + " is denied. More info should be provided.");
                    } else {
                        // 禁止权限,且勾选了不再提示
                        KLog.d(TAG, permission.name + " is denied.");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //登录弹窗置空
        SPUtils.putString("token_losed", "");
    }

    @Override
    protected void onDestroy() {
        // Removes the pending delayed dismissal and dismisses an open dialog directly, so neither
        // outlives the activity.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (waitDialog != null && waitDialog.isShowing())
            waitDialog.dismiss();

        // Unregisters before super.onDestroy so ActivityManager stops holding this activity.
        ActivityManager.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
