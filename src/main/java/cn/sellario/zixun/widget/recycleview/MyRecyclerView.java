/*
 * A RecyclerView that tells one optional listener each time a touch ends with the finger lifted.
 */
package cn.sellario.zixun.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that reports when the finger is lifted (e.g. at the end of a drag).
 */
public class MyRecyclerView extends RecyclerView {

    public interface OnEventUpLis {
        void onEventUp();
    }

    private OnEventUpLis onEventUpLis;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnEventUpLis(OnEventUpLis onEventUpLis) {
        this.onEventUpLis = onEventUpLis;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The list handles the event first, so the listener sees the state after the lift, and the
        // result is returned unchanged.
        boolean handled = super.dispatchTouchEvent(ev);
        // ACTION_CANCEL does not notify; only a real lift does.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && onEventUpLis != null) {
            onEventUpLis.onEventUp();
        }
        return handled;
    }
}
