/*
 * Adapts RxJava observers to the server's HttpResult envelope; subclasses implement onSuccess and
 * onFailer, and this base class handles the loading indicator, network error toasts and result
 * codes. Codes 1 and 0 pass Data to onSuccess; -100 is treated as an expired token and opens a
 * login screen; any other code only shows the server message.
 */
package cn.sellario.zixun.factory;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.sellario.base.manager.ActivityManager;
import cn.sellario.base.utils.GsonUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.app.MyApplication;
import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.HttpResult;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.ui.login.activity.LoginBuyerActivity;
import cn.sellario.zixun.ui.login.activity.LoginSellerActivity;
import cn.sellario.zixun.utils.SPUtils;
import cn.sellario.zixun.utils.ToastUtil;

import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class HttpResultSubscriber<T> implements Observer<HttpResult<T>> {
	private static final String TAG = "ResponseSubscriber";

	private IBaseView mBaseView;
	private boolean showProgress;

	public HttpResultSubscriber(IBaseView baseView, boolean showProgress) {
		mBaseView = baseView;
		this.showProgress = showProgress;
		// The same showProgress flag later decides whether onNext or onError dismisses the
		// indicator; the no-arg constructor leaves it false and the view null.
		if (showProgress)
			baseView.showLoading();
	}

	public HttpResultSubscriber() {

	}


	@Override
	public void onSubscribe(Disposable d) {

	}

	@Override
	public void onError(Throwable e) {
		if (showProgress)
			mBaseView.dismissLoading();

		if (e != null) {
			if (e.toString().contains("ConnectException")) {
				ToastUtil.showToast(MyApplication.sContext, MyApplication.sContext
						.getResources().getString(R.string.net_error));
			} else if ("connect timed out".equals(e.getMessage())) {
				ToastUtil.showToast(MyApplication.sContext, MyApplication.sContext
						.getResources().getString(R.string.net_time_out));
			}
			// Subclasses get a new Throwable whose message is the original's toString, not the
			// original exception.
			onFailer(new Throwable(e.toString()));
		} else {
			onFailer(new Exception("null message"));
		}
		KLog.e(e.getMessage());
	}

	@Override
	public void onNext(HttpResult<T> t) {
		if (showProgress)
			mBaseView.dismissLoading();

		KLog.d(TAG + GsonUtil.GsonString(t.Data));
		// 判断请求结果
		if (t.Code == 1 || t.Code == 0) {
			onSuccess(t.Data);
		} else if (t.Code == -100) {//token失效
			ToastUtil.showToast(MyApplication.sContext, t.Message);
			
			// While the token_losed flag is set, later -100 codes only toast, so the redirect
			// happens once. User type "1" opens buyer login and any other type opens seller login;
			// with no stored user or no current activity nothing opens.
			if (TextUtils.isEmpty(SPUtils.getString("token_losed"))) {
				SPUtils.putString("token_losed", "login_again");
				
				UserBean userBean = UserCache.getUser();
				if (userBean != null) {
					Activity activity = ActivityManager.getInstance().get();
					if ("1".equals(userBean.getUserType())) {
						if (activity != null)
							activity.startActivity(new Intent(activity, LoginBuyerActivity.class));
					} else {
						if (activity != null)
							activity.startActivity(new Intent(activity, LoginSellerActivity.class));
						
					}
				}
			}
			
		} else {
			ToastUtil.showToast(MyApplication.sContext, t.Message);
		}
	}

	@Override
	public void onComplete() {

	}

	public abstract void onSuccess(T t);

	public abstract void onFailer(Throwable e);

}
