// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), not the real library: no
// Maven registry serves it. Same name and method as the library.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the chosen position in each of the three wheels when the picker is confirmed. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
