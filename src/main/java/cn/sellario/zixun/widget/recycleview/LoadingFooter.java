package cn.sellario.zixun.widget.recycleview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.sellario.zixun.R;

/**
 * List footer showing the paging state: loading, the end of the list or a network error.
 */
public class LoadingFooter extends FrameLayout {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    private State state = State.Normal;
    private final View progress;
    private final TextView text;

    public LoadingFooter(Context context) {
        super(context);
        inflate(context, R.layout.view_loading_footer, this);
        progress = findViewById(R.id.pb_footer_loading);
        text = findViewById(R.id.tv_footer_state);
        // Starts in Normal so the spinner and text are hidden before any state is set.
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        progress.setVisibility(state == State.Loading ? VISIBLE : GONE);
        // Normal shows nothing; the spinner appears only while Loading.
        text.setVisibility(state == State.Normal ? GONE : VISIBLE);
        // Normal leaves the old text in place, hidden.
        if (state == State.Loading) {
            text.setText(R.string.core_footer_loading);
        } else if (state == State.TheEnd) {
            text.setText(R.string.core_footer_end);
        } else if (state == State.NetWorkError) {
            text.setText(R.string.core_footer_error);
        }
        // Only the error state is clickable (to retry); the listener is set by RecyclerViewStateUtils.
        setClickable(state == State.NetWorkError);
    }
}
