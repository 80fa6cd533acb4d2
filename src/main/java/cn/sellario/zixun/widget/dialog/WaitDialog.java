/*
 * Shows a spinner dialog on a transparent window, with an optional message, that a touch outside
 * does not close.
 */
package cn.sellario.zixun.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.sellario.zixun.R;

/**
 * Loading dialog: a spinner with an optional message.
 */
public class WaitDialog extends Dialog {

    private final TextView tvContent;

    public WaitDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wait);
        // The transparent window background leaves only the layout's own shapes visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        tvContent = findViewById(R.id.tv_wait_content);
    }

    public void setContentTv(String content) {
        tvContent.setText(content);
        // A null or empty message hides the label, so no blank line stays under the spinner.
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }
}
