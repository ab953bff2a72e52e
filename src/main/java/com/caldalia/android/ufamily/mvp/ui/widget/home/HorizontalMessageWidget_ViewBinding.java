/*
 * Connects HorizontalMessageWidget's two TextView fields to views found by id, and clears them on
 * unbind.
 */
package com.caldalia.android.ufamily.mvp.ui.widget.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class HorizontalMessageWidget_ViewBinding implements Unbinder {
    private HorizontalMessageWidget target;

    @UiThread
    public HorizontalMessageWidget_ViewBinding(HorizontalMessageWidget target, View source) {
        this.target = target;

        // Throws if a view with that id is missing or not a TextView; the description string names
        // the field in that error.
        target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.leftContent, "field 'mLeftTv'", TextView.class);
        target.mRightIv = Utils.findRequiredViewAsType(source, R.id.rightContent, "field 'mRightIv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HorizontalMessageWidget target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftTv = null;
        target.mRightIv = null;
    }
}
