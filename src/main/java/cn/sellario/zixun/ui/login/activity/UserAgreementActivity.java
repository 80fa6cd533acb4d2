/*
 * Shows a web page whose address and heading come from the "url" and "title" intent extras, which
 * the registration screen sends. Once created, the web view replaces rlRoot's children, drives the
 * progress bar from its loading progress and loads the address. finish removes the whole window
 * content before finishing, and onDestroy hides and destroys the web view if it was ever created.
 */
package cn.sellario.zixun.ui.login.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.widget.X5WebView;

import com.socks.library.KLog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * @描述: 用户协议
 */
public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    private X5WebView webView;
    /**
     * Null if the caller gave no "url" extra; it reaches loadUrl unchanged.
     */
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initPresenter() {
    }

    /**
     * Only stores and shows the extras. The web view is built by a 10 ms delayed post on rlRoot,
     * so it does not exist until after initView returns.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        tvTitle.setText(getIntent().getStringExtra("title"));

        // 延迟创建webview
        rlRoot.postDelayed(() -> initX5WebView(), 10);
    }

    /**
     * Replaces every child of rlRoot with a webview that fills it in both dimensions.
     */
    private void initX5WebView() {
        //新建webview，并绑定根布局
        webView = new X5WebView(mActivity, null);
        rlRoot.removeAllViews();
        rlRoot.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Any progress update makes the bar visible and sets it to newProgress, which runs from 0
        // to 100.
        webView.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (!progress.isShown()) {
                    progress.setVisibility(View.VISIBLE);
                }
                progress.setProgress(newProgress);

                //防止进度条不消失
                if (newProgress >= 100) {
                    // From 100 on, the bar is reset to 0 and hidden 500 ms later. For example,
                    // updates of 30, 80 and 100 fill the bar, and it disappears half a second
                    // after the last one.
                    progress.postDelayed(() -> {
                        progress.setProgress(0);
                        if (progress.isShown()) {
                            progress.setVisibility(View.INVISIBLE);// 把加载进度条变不见
                        }
                    }, 500);
                }
            }
        });

        // The WebViewClient set next only logs each navigation URL and leaves the decision to the
        // default behaviour.
        webView.getWebView().loadUrl(url);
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
        // Clearing the decor view before finishing takes the web view out of the window as well.
        ViewGroup parent = (ViewGroup) getWindow().getDecorView();
        parent.removeAllViews();

        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Null if the activity is destroyed before the delayed initX5WebView has run.
        if (webView!=null) {
            webView.getWebView().setVisibility(View.GONE);
            webView.destroy();
        }
        super.onDestroy();
    }
}
