/*
 * Connects the two buttons in CommunityFragment's layout to its onClick, and keeps both views so
 * unbind can detach them. The constructor looks up each required view and sets a
 * DebouncingOnClickListener on it that forwards the click. unbind clears the target and both
 * listeners and may run only once.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service_new;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class CommunityFragment_ViewBinding implements Unbinder {
    private CommunityFragment target;

    private View viewVolunteer;
    private View viewGuide;

    @UiThread
    public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is not in the inflated layout,
        // using the description text in its message.
        view = Utils.findRequiredView(source, R.id.button_volunteer, "method 'onClick'");
        viewVolunteer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_guide, "method 'onClick'");
        viewGuide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the views' references to the anonymous classes, which hold
        // the fragment.
        viewVolunteer.setOnClickListener(null);
        viewVolunteer = null;
        viewGuide.setOnClickListener(null);
        viewGuide = null;
    }
}
