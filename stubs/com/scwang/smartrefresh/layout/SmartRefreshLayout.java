/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the served 2.x layout
 * under the 1.x name. A 1.x RefreshHeader child (found by 2.x as a plain view) is given the
 * layout's header calls through HeaderAdapter.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mKernel = new Kernel();
    }

    /**
     * A layout with no header gets a plain ProgressBar here, not 1.x's own default header, and a
     * 1.x header child is wrapped so that the 2.x layout can call it.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mRefreshHeader != null && mRefreshHeader.getView() instanceof RefreshHeader) {
            mRefreshHeader = new HeaderAdapter((RefreshHeader) mRefreshHeader.getView());
        } else if (mRefreshHeader == null) {
            // 1.x gave a layout without a header its default one; 2.x ends a refresh only through a header.
            setRefreshHeader(new RefreshHeaderWrapper(new ProgressBar(getContext())));
        }
    }

    private class Kernel extends RefreshKernelImpl implements RefreshKernel {
    }

    private class HeaderAdapter implements com.scwang.smart.refresh.layout.api.RefreshHeader {

        private final RefreshHeader header;

        HeaderAdapter(RefreshHeader header) {
            this.header = header;
        }

        @NonNull
        @Override
        public View getView() {
            return header.getView();
        }

        @NonNull
        @Override
        public SpinnerStyle getSpinnerStyle() {
            // This stub's 1.x SpinnerStyle has only Translate, unlike 1.x, which also has Scale,
            // FixedBehind and other styles; each style maps to the 2.x style it names.
            return header.getSpinnerStyle().style;
        }

        @Override
        public void setPrimaryColors(int... colors) {
            header.setPrimaryColors(colors);
        }

        @Override
        public void onInitialized(@NonNull com.scwang.smart.refresh.layout.api.RefreshKernel kernel, int height, int maxDragHeight) {
            header.onInitialized((RefreshKernel) kernel, height, maxDragHeight);
        }

        @Override
        public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
            header.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }

        @Override
        public void onReleased(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout, int height, int maxDragHeight) {
            header.onReleased(SmartRefreshLayout.this, height, maxDragHeight);
        }

        @Override
        public void onStartAnimator(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout, int height, int maxDragHeight) {
            header.onStartAnimator(SmartRefreshLayout.this, height, maxDragHeight);
        }

        @Override
        public int onFinish(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout, boolean success) {
            return header.onFinish(SmartRefreshLayout.this, success);
        }

        @Override
        public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
            header.onHorizontalDrag(percentX, offsetX, offsetMax);
        }

        @Override
        public boolean isSupportHorizontalDrag() {
            return header.isSupportHorizontalDrag();
        }

        /** 1.x headers have no auto-open animation of their own: the layout runs its own. */
        @Override
        public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
            return false;
        }

        @Override
        public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                                   @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState,
                                   @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {
            header.onStateChanged(SmartRefreshLayout.this, RefreshState.valueOf(oldState.name()),
                    RefreshState.valueOf(newState.name()));
        }
    }
}
