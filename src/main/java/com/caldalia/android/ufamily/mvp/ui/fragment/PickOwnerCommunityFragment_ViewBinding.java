/*
 * ButterKnife binding for PickOwnerCommunityFragment. The constructor finds its one RecyclerView
 * and assigns it to mCityRv, and unbind clears that field and can run only once.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PickOwnerCommunityFragment_ViewBinding implements Unbinder {
    private PickOwnerCommunityFragment target;

    @UiThread
    public PickOwnerCommunityFragment_ViewBinding(PickOwnerCommunityFragment target, View source) {
        this.target = target;

        // Uses the same numeric id as the @BindView on mCityRv; if the view is missing or is not a
        // RecyclerView, the call throws.
        target.mCityRv = Utils.findRequiredViewAsType(source, 2131231757, "field 'mCityRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PickOwnerCommunityFragment target = this.target;
        // The first call sets target to null, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCityRv = null;
    }
}
