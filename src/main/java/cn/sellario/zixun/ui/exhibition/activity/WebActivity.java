/*
 * Shows a web page from the "url" extra, titled by the "title" extra, inside an X5WebView, with a
 * progress bar and a share button. initView only reads the extras and schedules initX5WebView.
 * That method creates the web view, puts it into rlRoot, wires progress reporting and URL logging,
 * and loads the page. finish and onDestroy tear the view down, and onViewClicked shares the same
 * url through ShareUtil.
 */
package cn.sellario.zixun.ui.exhibition.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.utils.ShareUtil;
import cn.sellario.zixun.utils.ToastUtil;
import cn.sellario.zixun.widget.X5WebView;

import com.socks.library.KLog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

public class WebActivity extends BaseActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Read once in initView; both loading and sharing use this value.
     */
    private String url;
    private X5WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        tvTitle.setText(getIntent().getStringExtra("title"));
        // The web view is built 10 ms later on rlRoot's message queue rather than inside initView.
        // Until then webView stays null, which onDestroy allows for.
        rlRoot.postDelayed(() -> initX5WebView(), 10);
    }


    private void initX5WebView() {
        webView = new X5WebView(mActivity, null);

        // Clears whatever rlRoot held so the web view is its only child and fills it.
        rlRoot.removeAllViews();
        rlRoot.addView(webView, new LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // 进度
        webView.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is made visible on the first progress report of each load and set to the
                // reported value.
                if (!progress.isShown()) {
                    progress.setVisibility(View.VISIBLE);
                }
                progress.setProgress(newProgress);
                if (newProgress >= 100) {
                    // At 100, the bar waits 500 ms, then resets to 0 and hides, so the full bar is
                    // briefly seen.
                    progress.postDelayed(() -> {
                        progress.setProgress(0);
                        if (progress.isShown()) {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                }
            }

        });

        // 打开网页
        webView.getWebView().loadUrl(url);

        // Logs each URL the page navigates to and leaves the decision to the default client.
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
        // Empties the window's view tree before the activity finishes, which detaches the web view
        // along with everything else.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Hides and destroys the web view only if initX5WebView has already run.
        if (webView != null) {
            webView.getWebView().setVisibility(View.GONE);
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 转发活动详情链接
     */
    @OnClick(R.id.tv_right_bar)
    public void onViewClicked() {
        // Shares the page URL through ShareUtil.wechat_pic with the other arguments empty. Only a
        // completed share shows a toast; errors and cancels are ignored.
        ShareUtil.wechat_pic("", "", url, "", new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showToast(mActivity, "分享成功", true);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
    }
}
