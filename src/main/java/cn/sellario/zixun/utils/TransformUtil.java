package cn.sellario.zixun.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx 线程切换: requests run on the io scheduler, results arrive on the main thread.
 */
public class TransformUtil {

    /**
     * Returned raw: callers compose it onto Observable&lt;HttpResult&lt;T&gt;&gt; and then apply the
     * view's LifecycleTransformer&lt;T&gt;, which only type-checks once the types are erased.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> ObservableTransformer defaultSchedulers() {
        // subscribeOn moves the request onto io; observeOn delivers results on the main thread, so
        // compose this before any view-touching subscriber.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
