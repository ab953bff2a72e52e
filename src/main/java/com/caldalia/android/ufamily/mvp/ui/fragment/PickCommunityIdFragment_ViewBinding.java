/*
 * ButterKnife binding for PickCommunityIdFragment. The constructor finds both RecyclerViews in the
 * source view and assigns them to the fragment's package-visible fields. unbind clears those
 * fields and can run only once.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class PickCommunityIdFragment_ViewBinding implements Unbinder {
    private PickCommunityIdFragment target;

    @UiThread
    public PickCommunityIdFragment_ViewBinding(PickCommunityIdFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView;
        // the quoted field name appears in that error.
        target.mProvinceRv = Utils.findRequiredViewAsType(source, R.id.rv_address_province, "field 'mProvinceRv'", RecyclerView.class);
        target.mCityRv = Utils.findRequiredViewAsType(source, R.id.rv_address_city, "field 'mCityRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PickCommunityIdFragment target = this.target;
        // target is set to null on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProvinceRv = null;
        target.mCityRv = null;
    }
}
