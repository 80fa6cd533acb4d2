/*
 * Pull-to-refresh header for the SmartRefresh layout that shows a loading indicator inflated from
 * view_refresh. The refresh layout drives it through state callbacks: pulling down fades the
 * indicator in, the refreshing state shows it at once, and finishing fades it out. Drag, release
 * and colour callbacks are ignored, so the header only translates with the content.
 */
package cn.sellario.zixun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.sellario.zixun.R;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.wang.avi.AVLoadingIndicatorView;

public class CustomGreyRefreshHeader extends LinearLayout implements RefreshHeader {
    /**
     * 加载动画
     */
    private AVLoadingIndicatorView avi;

    public CustomGreyRefreshHeader(Context context){
        this(context, null);
    }

    public CustomGreyRefreshHeader(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public CustomGreyRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout to the header, and the indicator is
        // looked up here so that every later callback can use avi.
        View view = View.inflate(context, R.layout.view_refresh, this);
        avi = view.findViewById(R.id.avi);
    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The returned value is the delay in milliseconds that the layout waits before springing
        // back, so 0 means no wait, whether or not the refresh succeeded.
        avi.smoothToHide();
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }


    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only two states change the indicator, and None or any other state leaves it as it is, so
        // hiding happens solely in onFinish.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                avi.smoothToShow();
                break;
            case Refreshing:
                avi.show();
                break;
            default:
                break;
        }
    }
}
