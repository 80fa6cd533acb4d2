/*
 * A centered yes/no dialog whose answer is one flag: confirm sets it and then dismisses, cancel
 * only dismisses.
 */
package cn.sellario.zixun.widget.dialog;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseDialog;

/**
 * Asks before switching push messages off; isClose() tells, once dismissed, whether the user agreed.
 */
public class PushCloseDialog extends BaseDialog {

    private boolean close;

    public PushCloseDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_push_close, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.CENTER);
        findViewById(R.id.tv_push_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_push_confirm).setOnClickListener(v -> {
            // Set before dismiss, so code run on dismissal already sees true.
            close = true;
            dismiss();
        });
    }

    @Override
    public void show() {
        // Reset on every show so an earlier confirm does not carry into the next answer; any other
        // way out leaves it false.
        close = false;
        super.show();
    }

    public boolean isClose() {
        return close;
    }
}
