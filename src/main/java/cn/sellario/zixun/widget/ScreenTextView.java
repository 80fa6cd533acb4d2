/*
 * A Checkable text view that restyles itself when setChecked is called: a red outline and red text
 * when checked, a gray outline and gray text when not. Only the three-argument constructor sets an
 * initial state, and it does so without applying any styling.
 */
package cn.sellario.zixun.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import cn.sellario.zixun.R;

public class ScreenTextView extends AppCompatTextView implements Checkable {

    private boolean mChecked = false;
    private boolean ischeck = false;

    public ScreenTextView(Context context) {
        super(context);
    }

    public ScreenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // ischeck becomes true when the corners attribute from RoundRectImageView's styleable has
        // any value in attrs, whatever that value is. The background and text color stay unchanged
        // until setChecked is called.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectImageView, defStyleAttr, 0);
        TypedValue typedValue = new TypedValue();
        ischeck  = a.getValue(R.styleable.RoundRectImageView_corners, typedValue);
        a.recycle();
    }

    @Override
    public void setChecked(boolean checked) {
        ischeck = checked;
        if (checked) {
            setBackgroundResource(R.drawable.bg_rect_ren_line);
            setTextColor(getResources().getColor(R.color.red));
        } else {
            setBackgroundResource(R.drawable.bg_rect_gray_line);
            setTextColor(getResources().getColor(R.color.gray));
        }
    }

    @Override
    public boolean isChecked() {
        return ischeck;
    }

    @Override
    public void toggle() {

    }
}
