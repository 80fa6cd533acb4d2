/*
 * A centered confirm dialog: set type and position before showing; confirm dismisses and then
 * posts a single event to the default EventBus, while cancel only dismisses.
 */
package cn.sellario.zixun.widget.dialog;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseDialog;
import cn.sellario.zixun.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks before deleting; confirming posts MessageEvent(type) carrying the row position.
 */
public class DeleteDialog extends BaseDialog {

    private String type;
    private int position;

    public DeleteDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_delete, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.CENTER);
        findViewById(R.id.tv_delete_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_delete_confirm).setOnClickListener(v -> {
            dismiss();
            // Both values are read at tap time, so they can change between shows; an unset type
            // gives an event with a null type and an unset position gives 0.
            MessageEvent event = new MessageEvent(type);
            event.setPosition(position);
            EventBus.getDefault().post(event);
        });
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
