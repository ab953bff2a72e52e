/*
 * Looks up the six profile TextViews in the inflated view and assigns them to
 * PersonIndexChildFragment's fields, then nulls all six in unbind. Each lookup throws if its id is
 * missing or the view is not a TextView, so the layout must contain all six. The target reference
 * is cleared before the fields, so calling unbind a second time throws IllegalStateException.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.person;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class PersonIndexChildFragment_ViewBinding implements Unbinder {
    private PersonIndexChildFragment target;

    @UiThread
    public PersonIndexChildFragment_ViewBinding(PersonIndexChildFragment target, View source) {
        this.target = target;

        // Each string names its field in the error message if that lookup fails.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSign'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonIndexChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind hit the exception above.
        this.target = null;

        target.tvName = null;
        target.tvSign = null;
        target.tvSex = null;
        target.tvArea = null;
        target.tvJob = null;
        target.tvCommunity = null;
    }
}
