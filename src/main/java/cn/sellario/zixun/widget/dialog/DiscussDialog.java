/*
 * A bottom input dialog: the caller sets the hint and, through setData, the event key and row, and
 * may open the keyboard; a tap on send then posts one event to the default EventBus and closes.
 * Sending keeps the typed text, and clear() empties it.
 */
package cn.sellario.zixun.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseDialog;
import cn.sellario.zixun.bean.MessageEvent;
import cn.sellario.zixun.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom input for a comment or reply; sending posts MessageEvent(msg) with the text as type and
 * the position given to setData.
 */
public class DiscussDialog extends BaseDialog {

    private final EditText etContent;
    private String msg;
    private int position;

    public DiscussDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_discuss, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.BOTTOM);
        etContent = findViewById(R.id.et_discuss_content);
        findViewById(R.id.tv_discuss_send).setOnClickListener(v -> {
            String text = etContent.getText().toString().trim();
            // Text that is empty after trimming shows a toast and leaves the dialog open without
            // posting; "  ok  " would send "ok".
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.core_discuss_empty));
                return;
            }
            // msg and position are the last setData values, or null and 0 if it never ran.
            MessageEvent event = new MessageEvent(msg);
            event.setType(text);
            event.setPosition(position);
            EventBus.getDefault().post(event);
            dismiss();
        });
    }

    public void setHint(String hint) {
        etContent.setHint(hint);
    }

    public void setData(String msg, int position) {
        this.msg = msg;
        this.position = position;
    }

    public void openInputWindow() {
        // The field takes focus first because showSoftInput targets a focused view; SHOW_IMPLICIT
        // asks for the keyboard without forcing it.
        etContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etContent, InputMethodManager.SHOW_IMPLICIT);
    }

    public void clear() {
        etContent.setText("");
    }
}
