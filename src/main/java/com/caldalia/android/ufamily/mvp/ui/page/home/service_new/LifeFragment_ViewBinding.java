/*
 * Finds LifeFragment's two RecyclerViews in the inflated layout, assigns them to its fields, and
 * nulls them again on unbind. findRequiredViewAsType throws if a view is missing or is not a
 * RecyclerView.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service_new;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class LifeFragment_ViewBinding implements Unbinder {
    private LifeFragment target;

    @UiThread
    public LifeFragment_ViewBinding(LifeFragment target, View source) {
        this.target = target;

        target.rvServiceSubject = Utils.findRequiredViewAsType(source, R.id.rv_service_subject, "field 'rvServiceSubject'", RecyclerView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LifeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeat unbind fails at the check above.
        this.target = null;

        target.rvServiceSubject = null;
        target.rvContent = null;
    }
}
