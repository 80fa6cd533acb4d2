/*
 * Shows a bottom sheet with three share targets that hands stored title, text, image and link
 * values to ShareUtil for the tapped platform. The caller sets the values through setShareData; a
 * tap closes the dialog and shares only if a title has been set. Platform errors come back through
 * actionListener and are sent through a Handler so their toasts are shown on the thread that built
 * the dialog.
 */
package cn.sellario.zixun.widget.dialog;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;
import cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException;
import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseDialog;
import cn.sellario.zixun.utils.ShareUtil;

import java.util.HashMap;

public class ShareDialog extends BaseDialog {

    private TextView wechat, circle, weibo;

    private String title;
    private String text;
    private String imgUrl;
    private String url;
    /**
     * The no-argument Handler is tied to the looper of the constructing thread, which is where
     * error toasts get posted.
     */
    private Handler handler = new Handler();

    public ShareDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.DialogAnimBottom);

        wechat = findViewById(R.id.wechat);
        circle = findViewById(R.id.circle);
        weibo = findViewById(R.id.weibo);


        initListener();

    }

    private void initListener() {
        wechat.setOnClickListener(onClickListener);
        circle.setOnClickListener(onClickListener);
        weibo.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog closes on every tap, even when sharing is then skipped because title is
            // null or empty.
            dismiss();
            if (TextUtils.isEmpty(title)) {
                return;
            }
            switch (v.getId()) {
                case R.id.wechat:
                    ShareUtil.wechat(title,text, imgUrl, url, actionListener);
                    break;
                case R.id.circle:
                    ShareUtil.wechatMoments(title,text, imgUrl, url, actionListener);
                    break;
                case R.id.weibo:
                    ShareUtil.sinaWeibo(title,text, imgUrl, url, actionListener);
                    break;

            }
        }
    };

    /**
     * Only non-empty arguments overwrite, so a null or empty value keeps whatever an earlier call
     * stored. For example, setShareData("A", "", null, "u") keeps the previous text and image.
     */
    public void setShareData(String title,String text, String imgUrl, String url) {
        if(!TextUtils.isEmpty(title)){
            this.title=title;
        }
        if(!TextUtils.isEmpty(text)){
            this.text=text;
        }
        if(!TextUtils.isEmpty(imgUrl)){
            this.imgUrl = imgUrl;
        }
        if(!TextUtils.isEmpty(url)){
            this.url = url;
        }
    }

    private PlatformActionListener actionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // onError may be called off the UI thread, so the toast is posted to the handler
            // rather than shown directly.
            handler.post(() -> {
                if (throwable instanceof WechatClientNotExistException) {
                    Toast.makeText(mActivity, "目前您的微信版本过低或未安装微信，需要安装最新版微信才能使用", Toast.LENGTH_SHORT).show();
                } else if (throwable instanceof WechatTimelineNotSupportedException) {
                    Toast.makeText(mActivity, "目前您的微信版本过低或未安装微信，需要安装最新版微信才能使用", Toast.LENGTH_SHORT).show();
                }

            });

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };


}
