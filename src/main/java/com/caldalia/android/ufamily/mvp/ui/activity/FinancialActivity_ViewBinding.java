/*
 * Binds FinancialActivity's ivBack to the iv_back view, and construction fails if the layout lacks
 * it or it is not an ImageView. unbind clears the field and the stored target, and throws
 * IllegalStateException if it is called a second time.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class FinancialActivity_ViewBinding implements Unbinder {
    private FinancialActivity target;

    @UiThread
    public FinancialActivity_ViewBinding(FinancialActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinancialActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
    }
}
