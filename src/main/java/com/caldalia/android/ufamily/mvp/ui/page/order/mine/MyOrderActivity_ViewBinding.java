/*
 * Binds the title, tab strip and pager of a MyOrderActivity and routes taps on the back area to
 * onBackClick. unbind then clears those fields and the listener. Construction must come first, and
 * a second unbind throws.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.caldalia.android.ufamily.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses null to detect a repeated call.
     */
    private MyOrderActivity target;

    private View backClickView;

    @UiThread
    public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is absent or of the wrong type; the string names the field in that
        // error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back_click, "method 'onBackClick'");
        backClickView = view;
        // The debounced listener filters rapid repeated taps before calling onBackClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderActivity target = this.target;
        // target is nulled only after this check, so a repeated unbind fails here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tabLayout = null;
        target.vpContent = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;

    }
}
