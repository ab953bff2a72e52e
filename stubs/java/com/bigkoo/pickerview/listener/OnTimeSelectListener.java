// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), not the real library: no
// Maven registry serves it. Same name and method as the library's time listener.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
