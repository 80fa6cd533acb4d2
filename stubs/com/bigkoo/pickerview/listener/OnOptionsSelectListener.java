/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview): gets the
 * chosen index of each level (0 for a level the picker does not have).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
