/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview): a dialog with one
 * NumberPicker wheel per level (the second level follows the first) and OK/cancel; OK hands the
 * chosen indexes to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * The dialog is built from a system AlertDialog and NumberPicker wheels, not from the library's
 * own wheel views and layout.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int titleColor;
    private final int dividerColor;
    private final int textColorCenter;
    private final int textSizeDp;
    private final boolean[] cyclic;
    private List<T> options1;
    private List<List<T>> options2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int titleColor,
                             int dividerColor, int textColorCenter, int textSizeDp, boolean[] cyclic) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.titleColor = titleColor;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.textSizeDp = textSizeDp;
        this.cyclic = cyclic;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options1 = options1;
        this.options2 = options2;
    }

    public void show() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        titleView.setPadding(padding, padding, padding, padding);
        content.addView(titleView);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        content.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density));
        LinearLayout wheels = new LinearLayout(context);
        content.addView(wheels);
        NumberPicker first = wheel(wheels, density);
        fill(first, options1, cyclic[0]);
        NumberPicker second = options2 == null ? null : wheel(wheels, density);
        if (second != null) {
            fill(second, options2.get(0), cyclic[1]);
            first.setOnValueChangedListener((picker, oldValue, newValue) -> fill(second, options2.get(newValue), cyclic[1]));
        }
        // OK hands the listener 0 for the third level and a null view, where the library passes
        // the view that was clicked.
        new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        listener.onOptionsSelect(first.getValue(), second == null ? 0 : second.getValue(), 0, null))
                .show();
    }

    private NumberPicker wheel(LinearLayout wheels, float density) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Below API 29 NumberPicker has no text colour or size setter, so the centre colour and
        // content size are dropped on those devices, unlike the library.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(textColorCenter);
            picker.setTextSize(textSizeDp * density);
        }
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static <T> void fill(NumberPicker picker, List<T> items, boolean cyclic) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
        picker.setWrapSelectorWheel(cyclic);
    }
}
