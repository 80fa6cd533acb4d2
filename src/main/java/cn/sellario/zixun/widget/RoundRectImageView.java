/*
 * An image view that draws its drawable clipped to a rounded rectangle, using the corner radius
 * from the corners attribute in pixels (default 0). On each draw it renders the drawable into an
 * offscreen bitmap at the drawable's own size, masks that bitmap into a rounded rect with SRC_IN,
 * and stretches the result over the whole view. With no drawable set, it falls back to normal
 * ImageView drawing.
 */
package cn.sellario.zixun.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.sellario.zixun.R;

public class RoundRectImageView extends AppCompatImageView {

    private static final int DEFAULT_CORNERS = 0;

    private int mCorners = DEFAULT_CORNERS;

    private Paint paint;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectImageView, defStyleAttr, 0);
        // The dimension is converted to whole pixels. The default of 0 gives square corners.
        mCorners = a.getDimensionPixelSize(R.styleable.RoundRectImageView_corners, DEFAULT_CORNERS);
        a.recycle();
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Render the drawable into an offscreen bitmap, then clip it to a rounded rect
            int width = drawable.getIntrinsicWidth() < 0 ? getMeasuredWidth() : drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight() < 0 ? getMeasuredHeight() : drawable.getIntrinsicHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(bitmapCanvas);

            Bitmap roundConerBitmap = getRoundBitmap(bitmap, mCorners);
            // src covers the whole masked bitmap and dst covers the whole view, so scaleType is
            // ignored and the corners scale along with the image. For example, a radius of 10 on a
            // 100px-wide bitmap drawn into a 200px-wide view shows as 20px.
            Rect src = new Rect(0, 0, roundConerBitmap.getWidth(), roundConerBitmap.getHeight());
            Rect dst = new Rect(0, 0, getWidth(), getHeight());
            // reset clears the SRC_IN xfermode and antialias that getRoundBitmap left on the
            // shared paint. Without it, the final draw onto the view canvas would also be
            // composited with SRC_IN.
            paint.reset();
            canvas.drawBitmap(roundConerBitmap, src, dst, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    private Bitmap getRoundBitmap(Bitmap bitmap, int roundPixels) {

        Bitmap roundConerBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundConerBitmap);
        int color = 0xff424242;
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        // The opaque rounded rect serves only as an alpha mask. With SRC_IN, the bitmap's colors
        // are kept only where this shape is opaque, so the mask color never appears.
        canvas.drawRoundRect(rectF, roundPixels, roundPixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return roundConerBitmap;
    }

}
