/*
 * A LinearLayout wrapper that inflates a layout containing a Tencent X5 WebView, attaches a client
 * that keeps navigation inside that view, and applies a fixed set of web settings. Each
 * constructor performs this setup, so the WebView is ready once the wrapper is constructed.
 * Callers reach the WebView through getWebView and release it with destroy.
 */
package cn.sellario.zixun.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.sellario.zixun.R;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends LinearLayout {
    private WebView webView;
    /**
     * The client loads every requested URL in the same WebView and returns true, so navigation
     * never leaves this view.
     */
    private WebViewClient client = new WebViewClient() {
        /**
         * 防止加载网页时调起系统浏览器
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }
    };

    public X5WebView(Context context) {
        super(context);
        setContentView(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView(context);
    }

    private void setContentView(Context context) {
        // attachToRoot is true, so the inflated views become children of this layout, and the
        // following findViewById can find the WebView.
        LayoutInflater.from(context).inflate(R.layout.view_xweb, this, true);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(client);
        initWebViewSettings();
        webView.getView().setClickable(true);
    }

    private void initWebViewSettings() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        // A later call in this method sets the layout algorithm to SINGLE_COLUMN, and the last
        // call is the one that takes effect.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // LOAD_NO_CACHE makes page loads come from the network rather than the cache, even though
        // app cache is turned on above.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDisplayZoomControls(false);
        // Mixed content mode exists only from Lollipop onward, so the call is skipped on older
        // releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(2);
        }
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Once this runs, the wrapped WebView must not be used again, including through a reference
     * obtained earlier from getWebView.
     */
    public void destroy() {
        webView.destroy();
    }
}
