/*
 * Binds FitmentActivity's qtbBorrowMoney to the qtb_borrow_money view and checks that it is a
 * QMUITopBar. unbind nulls the field and the stored target. A second unbind throws
 * IllegalStateException, because target is already null.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class FitmentActivity_ViewBinding implements Unbinder {
    private FitmentActivity target;

    @UiThread
    public FitmentActivity_ViewBinding(FitmentActivity target, View source) {
        this.target = target;

        target.qtbBorrowMoney = Utils.findRequiredViewAsType(source, R.id.qtb_borrow_money, "field 'qtbBorrowMoney'", QMUITopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FitmentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.qtbBorrowMoney = null;
    }
}
