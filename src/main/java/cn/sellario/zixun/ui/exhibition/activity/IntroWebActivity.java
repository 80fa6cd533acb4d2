/*
 * Shows the web page named by the "url" intent extra, with the "title" extra as the heading.
 * initView sets the title and posts initX5WebView. initX5WebView replaces rlRoot's contents with a
 * new web view, drives the progress bar from load progress and loads the url. finish and onDestroy
 * take the web view down again.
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
import cn.sellario.zixun.bean.WebPageBean;
import cn.sellario.zixun.ui.exhibition.interfaces.IIntroView;
import cn.sellario.zixun.ui.exhibition.presenter.ExPresenter;
import cn.sellario.zixun.utils.ToastUtil;
import cn.sellario.zixun.widget.X5WebView;

import com.socks.library.KLog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class IntroWebActivity extends BaseActivity implements IIntroView {
    private X5WebView webView;
    private ExPresenter exPresenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @Override
    protected void initPresenter() {
        exPresenter = new ExPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        tvTitle.setText(title);
        // The 10 ms post builds the web view after initView has returned; url is captured as a
        // local, so the extras are read only once.
        rlRoot.postDelayed(() -> initX5WebView(url), 10);
    }

    private void initX5WebView(String url) {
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
                // keeping its layout space.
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
        // Navigation is only logged; the base result leaves the loading decision to the web view.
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
        // Removing every view from the decor view takes the web view out of the window before the
        // activity closes.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // webView is null if the activity ends within the 10 ms before initX5WebView ran.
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

    /**
     * This IIntroView callback does nothing on this screen.
     */
    @Override
    public void getWebSuccess(WebPageBean res) {
    }
}
