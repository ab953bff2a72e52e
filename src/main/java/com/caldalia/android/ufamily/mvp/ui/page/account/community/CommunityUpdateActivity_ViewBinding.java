/*
 * Connects CommunityUpdateActivity's view fields and click handlers to views found in the given
 * source view, and undoes this in unbind. Each lookup fails if the id is missing. The
 * container_left view serves both as the containerLeft field and as the trigger for onBackClick,
 * and re_location triggers reLocation. Both clicks go through a debouncing listener, and the two
 * views are kept so unbind can detach them.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.community;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class CommunityUpdateActivity_ViewBinding implements Unbinder {
    private CommunityUpdateActivity target;

    private View containerView;
    private View reLocationView;

    @UiThread
    public CommunityUpdateActivity_ViewBinding(CommunityUpdateActivity target, View source) {
        this.target = target;

        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvCommunity = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'rvCommunity'", RecyclerView.class);

        // A single lookup feeds both the field and the listener, and the cast to ViewGroup also
        // checks the view's type.
        View view = Utils.findRequiredView(source, R.id.container_left, "field 'containerLeft' and method 'onBackClick'");
        target.containerLeft = Utils.castView(view, R.id.container_left, "field 'containerLeft'", ViewGroup.class);
        containerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.re_location, "method 'reLocation'");
        reLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reLocation();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityUpdateActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCity = null;
        target.etSearch = null;
        target.rvCommunity = null;
        target.containerLeft = null;

        // Removing the listeners stops these views from holding handlers that call back into the
        // activity.
        containerView.setOnClickListener(null);
        containerView = null;

        reLocationView.setOnClickListener(null);
        reLocationView = null;
    }
}
