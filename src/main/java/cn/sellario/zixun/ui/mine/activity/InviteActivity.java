/*
 * Shows a web page whose address and title come from the launching intent's "url" and "title"
 * extras, with a progress bar above it and a share button that sends the same address through
 * ShareUtil.wechat. The web view is built in code shortly after initView, and it replaces whatever
 * rlRoot holds. The url field is shared by page loading and sharing, so both use the same address.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import cn.sellario.zixun.widget.X5WebView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

/**
 * 邀请函
 */
public class InviteActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;

    private String url;

    /**
     * Stays null until the runnable posted in initView runs, which is why onDestroy checks it.
     */
    private X5WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        tvRightBar.setText(getString(R.string.share));
        // Posting defers web-view creation by at least 10 ms, so initView returns first; if the
        // activity is destroyed before then, webView is still null.
        rlRoot.postDelayed(() -> initX5WebView(), 10);
    }

    private void initX5WebView() {
        webView = new X5WebView(mActivity, null);
        // Drops any children rlRoot got from the layout, so the new web view is its only child.
        rlRoot.removeAllViews();
        rlRoot.addView(webView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (!progress.isShown()) {
                    progress.setVisibility(View.VISIBLE);
                }
                progress.setProgress(newProgress);//设置进度值
                // Example: calls with 20, 60 and 100 show those values; at 100 a reset is queued,
                // and 500 ms later the bar is set to 0 and made INVISIBLE, which keeps its space.
                // Each further call at 100 queues another reset.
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
    }

    @OnClick(R.id.tv_right_bar)
    public void onViewClicked() {
        // 分享
        String title = "邀请函";
        // The listener ignores success, failure and cancel, so the user gets no feedback from this
        // screen.
        ShareUtil.wechat(title, "", "", url, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
    }

    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.getWebView().setVisibility(View.GONE);
            webView.destroy();
        }
        super.onDestroy();
    }
}
