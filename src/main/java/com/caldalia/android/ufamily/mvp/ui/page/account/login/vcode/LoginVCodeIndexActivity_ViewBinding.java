/*
 * Connects the container_left view to LoginVCodeIndexActivity.onBackClick through a debouncing
 * click listener, and keeps that view so unbind can detach it. findRequiredView gets the bound
 * method's name for the error text it raises when the view is missing.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.login.vcode;

import com.caldalia.android.ufamily.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 验证码登录首页
 */

public class LoginVCodeIndexActivity_ViewBinding implements Unbinder {
    private LoginVCodeIndexActivity target;

    private View backView;

    @UiThread
    public LoginVCodeIndexActivity_ViewBinding(final LoginVCodeIndexActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.container_left, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws because target is already null. Removing the listener stops the
        // view from calling into the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        backView.setOnClickListener(null);
        backView = null;
    }
}
