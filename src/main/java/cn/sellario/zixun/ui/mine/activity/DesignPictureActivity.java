/*
 * Shows the account's one design picture in an X5WebView and lets the user add or edit it.
 * initView asks MinePresenter.getDesignChart for the data. getSuccess uses the first bean, labels
 * the submit button, builds the image url from the bean's file id, and then, on a short post,
 * attaches the web view that loads it. Submit opens AddDesignActivity for a result with the bean;
 * a RESULT_OK for that same request code loads everything again. onDestroy hides and destroys the
 * web view.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.DesignPictureBean;
import cn.sellario.zixun.ui.mine.interfaces.IDesignView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.utils.ToastUtil;
import cn.sellario.zixun.widget.X5WebView;

import com.socks.library.KLog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

public class DesignPictureActivity extends BaseActivity implements IDesignView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    private MinePresenter minePresenter;
    private X5WebView webView;
    /**
     * Set in getSuccess before initX5WebView is posted; initX5WebView loads whatever is stored
     * here.
     */
    private String url;
    /**
     * Stays null until getSuccess runs, and then holds the first bean, which may itself be null.
     * It is passed to the edit screen as is.
     */
    private DesignPictureBean designPictureBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_design_info;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.design));
        minePresenter.getDesignChart(this);
    }

    /**
     * 初始化X5WebView，将其添加到父容器中，设置一系列监听
     */
    private void initX5WebView() {
        // On a reload the existing web view is reused. Clearing the container before adding it
        // back keeps exactly one child and avoids adding a view that already has this parent.
        if (webView == null) {
            /*
             * 创建X5WebView
             */
            webView = new X5WebView(mActivity, null);
        }
        /*
         * 添加到父容器里
         */
        rlRoot.removeAllViews();
        rlRoot.addView(webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        webView.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Any progress update makes the bar visible, including the first one after a new
                // load starts.
                if (!progress.isShown()) {
                    progress.setVisibility(View.VISIBLE);
                }
                progress.setProgress(newProgress);
                // At 100 the bar waits 500 ms, is reset to 0 and hidden. INVISIBLE keeps its place
                // in the layout.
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
        /*
         * 在当前的webview中跳转到新的url
         */
        webView.getWebView().loadUrl(url);

        // Each url the page navigates to is logged, and the decision is left to the default client
        // by returning its result.
        webView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                KLog.d(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // The bean may be null when no entry exists yet; the next screen receives it under the key
        // "designPictureBean".
        bundle.putParcelable("designPictureBean", designPictureBean);
        // The same request code is checked in onActivityResult, so only results from this launch
        // lead to a reload.
        openActivityForResult(AddDesignActivity.class, 473, bundle);
    }

    @Override
    public void getSuccess(List<DesignPictureBean> beans) {
        // With no data at all a toast is shown, and the submit button is not made visible here.
        if (beans == null || beans.size() == 0) {
            ToastUtil.showToast(this, "该账户不是展商");
        } else {
            // Only the first element is used; any further elements are ignored.
            designPictureBean = beans.get(0);
            // A null first element means nothing is shown yet, so the button reads "add" and no
            // web view is created.
            if (designPictureBean == null) {
                tvSubmit.setText(getString(R.string.add));
            } else {
                tvSubmit.setText(getString(R.string.edit_content));
                url = "http://www.design-host.example:8087/Account/GetFileImage?fileId=" + designPictureBean.getFileId();
                // The web view setup runs 10 ms later, on a post to the container rather than
                // inside this callback.
                rlRoot.postDelayed(() -> initX5WebView(), 10);
            }
            tvSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void saveSuccess() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the edit screen reports success for this request code; getSuccess then
        // rebuilds the url and reuses the same web view.
        if (resultCode == RESULT_OK && requestCode == 473) {
            minePresenter.getDesignChart(this);
        }
    }

    /**
     * Empties the window's decor view before the normal finish runs.
     */
    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The null check covers the case where no picture was ever loaded. The view is hidden
            // before it is destroyed.
            webView.getWebView().setVisibility(View.GONE);
            webView.destroy();
        }
        super.onDestroy();
    }
}
