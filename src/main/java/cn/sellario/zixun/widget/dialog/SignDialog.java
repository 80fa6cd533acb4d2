/*
 * Shows a centered confirm dialog whose message is a grey prompt followed by caller text;
 * confirming posts a "sign_activity" MessageEvent on EventBus.
 */
package cn.sellario.zixun.widget.dialog;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseDialog;
import cn.sellario.zixun.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class SignDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;

    public SignDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_sign, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.CENTER);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_true})
    public void onViewClicked(View view) {
        // The dialog closes before the switch, so both buttons dismiss it and only tv_true also
        // posts.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_true:
                EventBus.getDefault().post(new MessageEvent("sign_activity"));
                break;
        }
    }

    public void setTvContent(String string) {
        // The caller's text is joined into the HTML after the grey font span, so it keeps default
        // styling, and any markup in it is parsed too.
        tvContent.setText(Html.fromHtml("<font color= '#656363'>是否立即报名</font> " + string));
    }
}
