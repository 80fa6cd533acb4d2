/*
 * Common base for fragments. onCreateView inflates the layout from getLayoutResId, binds
 * ButterKnife, then calls initPresenter and init in that order. It also offers helpers for
 * starting activities through the host, a loading dialog, a skeleton placeholder and Rx lifecycle
 * binding. The hidden state is saved in onSaveInstanceState and reapplied in onCreateView after
 * recreation. mActivity is set in onCreate, and the open helpers start activities through it.
 */
package cn.sellario.zixun.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sellario.zixun.R;
import cn.sellario.zixun.widget.dialog.WaitDialog;
import cn.sellario.zixun.widget.skeleton.Skeleton;
import cn.sellario.zixun.widget.skeleton.SkeletonScreen;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment implements IBaseView {

    // 用于ButterKnife
    private Unbinder mUnbinder;
    /**
     * Bundle key under which the hidden flag is saved and read back on recreation.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "onSavedInstance";
    /**
     * 上下文
     */
    public FragmentActivity mActivity;

    protected final String TAG = getClass().getSimpleName();
    private WaitDialog waitDialog;
    private SkeletonScreen skeletonScreen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        // Runs after binding, so presenter and init code can use the bound views, and init finds
        // the presenter already created.
        initPresenter();
        init(savedInstanceState);
        // On recreation the saved hidden flag is reapplied through a hide or show transaction, so
        // a fragment that was hidden stays hidden.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            // commit is asynchronous, so the hide or show takes effect after this method returns.
            ft.commit();
        }
        return rootView;
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState 参数
     */
    public abstract void init(Bundle savedInstanceState);

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored so the open helpers below can start activities through the host.
        mActivity = getActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views of the destroyed layout and closes any open loading dialog, so neither
        // outlives the view.
        mUnbinder.unbind();
        dismissLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        intent.setClass(mActivity, pClass);
        mActivity.startActivity(intent);
    }

    protected void openActivity(Class<?> pClass, int flags) {
        Intent intent = new Intent();
        intent.setFlags(flags);
        intent.setClass(mActivity, pClass);
        mActivity.startActivity(intent);
    }

    protected void openActivityForResult(Class<?> pClass, int requsetCode) {
        openActivityForResult(pClass, requsetCode, null);
    }

    protected void openActivityForResult(Class<?> pClass, int requsetCode, Bundle pBundle) {
        Intent intent = new Intent();
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        intent.setClass(mActivity, pClass);
        // Started from the host activity, so the result is delivered to the activity's
        // onActivityResult and not to this fragment's.
        mActivity.startActivityForResult(intent, requsetCode);
    }

    @Override
    public void showLoading() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(getActivity());
        }
        // Unlike BaseActivity, this calls show without first checking whether the dialog is
        // already visible.
        waitDialog.show();
    }

    @Override
    public void showLoading(String message) {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(getActivity());
        }
        waitDialog.setContentTv(message);
        waitDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    public SkeletonScreen getSkeletonScreen(View view, int layoutId) {
        if (skeletonScreen == null) {
            // A zero layoutId returns null. Any other value loads the shared shimmer layout, and
            // later calls reuse that screen.
            if (layoutId != 0) {
                skeletonScreen = Skeleton.bind(view)
                        .load(R.layout.layout_shimer)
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
        // Lets presenters add this to Rx chains so subscriptions end with the fragment's
        // lifecycle.
        return bindToLifecycle();
    }

    /**
     * Layout resource inflated in onCreateView.
     */
    abstract public int getLayoutResId();
}
