/*
 * Shows one web page whose address is built from the value returned by
 * MinePresenter.getPlaneChart. initView sets the title and starts that request.
 * getDesignPicSuccess builds url from the result and then schedules initX5WebView. initX5WebView
 * replaces the contents of rlRoot with a new web view, ties the progress bar to page load progress
 * and loads url. finish and onDestroy take the web view down again.
 */
package cn.sellario.zixun.ui.exhibition.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.BoothBean;
import cn.sellario.zixun.ui.mine.interfaces.IServiceView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.utils.ToastUtil;
import cn.sellario.zixun.widget.X5WebView;

import com.socks.library.KLog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ExWebActivity extends BaseActivity implements IServiceView {
    private X5WebView webView;
    private MinePresenter minePresenter;
    /**
     * Stays null until getDesignPicSuccess sets it, so initX5WebView must only run after that
     * callback.
     */
    private String url;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.ex_address));
        minePresenter.getPlaneChart(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    private void initX5WebView() {
        webView = new X5WebView(mActivity, null);
        // Any views already in rlRoot are removed first, so the new web view fills it alone.
        rlRoot.removeAllViews();
        rlRoot.addView(webView,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

        webView.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (!progress.isShown()) {
                    progress.setVisibility(View.VISIBLE);
                }
                progress.setProgress(newProgress);
                // At 100 the bar stays full for 500 ms, then is reset to 0 and made INVISIBLE,
                // which keeps its layout space so the page does not shift.
                if (newProgress >= 100) {
                    progress.postDelayed(() -> {
                        progress.setProgress(0);
                        if (progress.isShown()) {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                }
            }
        });
        webView.getWebView().loadUrl(url);
        // Navigation is only logged; returning the base result leaves the loading decision to the
        // web view.
        webView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                KLog.d(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void finish() {
        // Every view is removed from the decor view before finishing, which takes the web view out
        // of the window as the activity closes.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // webView is still null if the activity ends before getDesignPicSuccess scheduled
        // initX5WebView, and then there is nothing to destroy.
        if (webView != null) {
            webView.getWebView().setVisibility(View.GONE);
            webView.destroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_right_bar)
    public void onViewClicked() {
        ToastUtil.showToast(this, "Share with Wechat");
    }

    @Override
    public void getDesignPicSuccess(String res) {
        url = "http://api.example:8087/Account/GetFileImage?fileId=" + res;
        // The 10 ms post builds the web view after this callback has returned rather than inside
        // it.
        rlRoot.postDelayed(() -> initX5WebView(), 10);
    }

    /**
     * The other IServiceView callbacks are not used by this screen.
     */
    @Override
    public void getInviteCardSuccess(String res) {
    }

    @Override
    public void getBoothSuccess(BoothBean res) {
    }
}
