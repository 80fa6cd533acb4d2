package cn.sellario.zixun.base;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * What every screen offers its presenter: a loading dialog, lifecycle binding and a context.
 */
public interface IBaseView {

    /**
     * Shows the dialog without a message; dismissLoading closes either form.
     */
    void showLoading();

    void showLoading(String message);

    void dismissLoading();

    <T> LifecycleTransformer<T> bind();

    Context getContext();
}
