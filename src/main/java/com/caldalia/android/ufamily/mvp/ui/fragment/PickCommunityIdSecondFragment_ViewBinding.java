/*
 * ButterKnife binding for PickCommunityIdSecondFragment. The constructor finds the two
 * RecyclerViews in the source view and stores them in the fragment's package-visible fields.
 * unbind clears those fields and refuses a second call. The ids are the same two that
 * PickCommunityIdFragment binds, since both fragments use one layout.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class PickCommunityIdSecondFragment_ViewBinding implements Unbinder {
    private PickCommunityIdSecondFragment target;

    @UiThread
    public PickCommunityIdSecondFragment_ViewBinding(PickCommunityIdSecondFragment target,
                                                     View source) {
        this.target = target;

        // The field description is a concatenated string; findRequiredViewAsType uses it only in
        // the error it throws when the view is missing or has the wrong type.
        target.mProvinceRv = Utils.findRequiredViewAsType(source, R.id.rv_address_province, "field " +
                "'mProvinceRv'", RecyclerView.class);
        target.mCityRv = Utils.findRequiredViewAsType(source, R.id.rv_address_city, "field " +
                "'mCityRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PickCommunityIdSecondFragment target = this.target;
        // this.target is set to null on the first unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProvinceRv = null;
        target.mCityRv = null;
    }
}
