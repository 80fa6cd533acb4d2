/*
 * A text view that acts as a checkbox by showing a left compound drawable: the selected icon when
 * checked, a transparent circle when not. Every constructor chains to the three-argument one. That
 * constructor reads the initial state from the ischeck attribute (default false) and applies it at
 * once, so an icon is present from the first layout.
 */
package cn.sellario.zixun.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import cn.sellario.zixun.R;

public class SwitchTextView extends AppCompatTextView implements Checkable {

    private boolean mChecked = false;
    private boolean ischeck = false;

    public SwitchTextView(Context context) {
        this(context, null);
    }

    public SwitchTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchTextView, defStyleAttr, 0);
        ischeck = a.getBoolean(R.styleable.SwitchTextView_ischeck, mChecked);
        a.recycle();
        // The padding is 15 raw pixels, not dp, so its visible size varies with screen density.
        setCompoundDrawablePadding(15);
        setChecked(ischeck);
    }

    @Override
    public void setChecked(boolean ischeck) {
        this.ischeck = ischeck;
        if (ischeck) {
            setCompoundDrawables(myDrawable(R.drawable.ic_checkbox_selected), null, null, null);
        } else {
            setCompoundDrawables(myDrawable(R.drawable.bg_circle_translate), null, null, null);
        }
    }

    /**
     * setCompoundDrawables draws nothing useful unless the drawable has bounds, so each icon is
     * bounded to its minimum width and height before use.
     */
    private Drawable myDrawable(int rId) {
        Drawable drawable = getResources().getDrawable(rId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    @Override
    public boolean isChecked() {
        return ischeck;
    }

    @Override
    public void toggle() {

    }
}
