/*
 * Binds ActiveActivity's title TextView and sends clicks on the back icon to onBackClick. It keeps
 * the clicked view so unbind can detach the listener.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home.active;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class ActiveActivity_ViewBinding implements Unbinder {
    private ActiveActivity target;

    private View backView;

    @UiThread
    public ActiveActivity_ViewBinding(final ActiveActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        backView = view;
        // The debouncing listener ignores repeat clicks that arrive in the same burst, so a fast
        // double tap does not call onBackClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActiveActivity target = this.target;
        // target is cleared on the first unbind, so a second call fails here instead of nulling
        // fields that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
