/*
 * Swaps a view out of its parent for a Shimmer frame holding an inflated placeholder layout, at
 * the same index and with the view's layout params, and swaps it back on hide(). While shown, the
 * shimmer animator repeats endlessly and redraws the frame on each update. hide() cancels it.
 * show() on a view with no parent does nothing. hide() does nothing unless the shimmer is still in
 * that parent.
 */
package cn.sellario.zixun.widget.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts a placeholder layout with a moving shimmer in the place of a view until hide() is called.
 */
public class SkeletonScreen {

    private final View view;
    private final Shimmer shimmer;
    private ViewGroup parent;
    private int index;

    SkeletonScreen(View view, int layoutId, int duration, int color, int angle) {
        this.view = view;
        shimmer = new Shimmer(view.getContext(), duration, color, angle);
        // The placeholder is inflated straight into the shimmer frame, so the band is drawn over
        // it.
        LayoutInflater.from(view.getContext()).inflate(layoutId, shimmer, true);
    }

    void show() {
        parent = (ViewGroup) view.getParent();
        if (parent == null) return;
        // The slot is saved so hide() can put the view back where it was.
        index = parent.indexOfChild(view);
        parent.removeViewAt(index);
        parent.addView(shimmer, index, view.getLayoutParams());
        shimmer.animator.start();
    }

    public void hide() {
        // This guard makes hide() before show(), or a second hide(), do nothing.
        if (parent == null || shimmer.getParent() != parent) return;
        shimmer.animator.cancel();
        parent.removeView(shimmer);
        parent.addView(view, index, view.getLayoutParams());
    }

    /**
     * Draws a band of the shimmer colour sweeping across its children at the given angle.
     */
    private static class Shimmer extends FrameLayout {
        private final Paint paint = new Paint();
        private final Matrix matrix = new Matrix();
        /**
         * The animated value is multiplied by the width. A sweep therefore starts one width left
         * of the view and ends two widths right, which carries the band fully in and out of the
         * view.
         */
        private final ValueAnimator animator = ValueAnimator.ofFloat(-1f, 2f);
        private final int color;
        private final int angle;

        Shimmer(Context context, int duration, int color, int angle) {
            super(context);
            this.color = color;
            this.angle = angle;
            setWillNotDraw(false);
            animator.setDuration(duration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(a -> invalidate());
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            int w = getWidth();
            // Nothing is drawn before layout gives a width, or once the animator is cancelled.
            if (w == 0 || !animator.isStarted()) return;
            // The band is a third of the width wide. It fades from the colour with its alpha
            // cleared up to the full colour and back; CLAMP keeps the transparent ends outside the
            // band.
            paint.setShader(new LinearGradient(0, 0, w / 3f, 0, new int[]{0x00FFFFFF & color, color, 0x00FFFFFF & color}, null, Shader.TileMode.CLAMP));
            matrix.setRotate(angle);
            // For example, with a width of 300 and an animated value of 0.5, the band is shifted
            // 150 px right after rotation.
            matrix.postTranslate((Float) animator.getAnimatedValue() * w, 0);
            paint.getShader().setLocalMatrix(matrix);
            canvas.drawRect(0, 0, w, getHeight(), paint);
        }
    }
}
