/*
 * Binds the order detail screen's views to fields of GMOrderDetailActivity and hooks up its back
 * button, then undoes both in unbind. The constructor looks up every view by ID inside the given
 * source view and assigns it straight onto the activity. Those fields are usable only between
 * construction and unbind. unbind clears every field it set and detaches the click listener, and
 * it may run only once because a second call throws.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.android.ufamily.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GMOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the same activity. It is set to null there, which is how a
     * repeated unbind is detected.
     */
    private GMOrderDetailActivity activity;
    /**
     * Held so unbind can remove the click listener from this view without looking it up again.
     */
    private View backView;

    @UiThread
    public GMOrderDetailActivity_ViewBinding(GMOrderDetailActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws IllegalStateException if the ID is absent or the view is
        // not of the given class, and the quoted text names the field in that message. Every
        // lookup below follows this rule, so a layout missing any of these IDs fails here rather
        // than later with a null field.
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.containerProjectInfo = Utils.findRequiredViewAsType(source, R.id.container_project_info, "field 'containerProjectInfo'", ViewGroup.class);
        activity.tvProjectInfoName = Utils.findRequiredViewAsType(source, R.id.tv_project_info_name, "field 'tvProjectInfoName'", TextView.class);
        activity.tvProjectInfoStartDate = Utils.findRequiredViewAsType(source, R.id.tv_project_info_start_date, "field 'tvProjectInfoStartDate'", TextView.class);
        activity.tvProjectInfoEndDate = Utils.findRequiredViewAsType(source, R.id.tv_project_info_end_date, "field 'tvProjectInfoEndDate'", TextView.class);
        activity.tvProjectInfoState = Utils.findRequiredViewAsType(source, R.id.tv_project_info_state, "field 'tvProjectInfoState'", TextView.class);
        activity.containerVideo = Utils.findRequiredViewAsType(source, R.id.container_video, "field 'containerVideo'", ViewGroup.class);
        activity.containerContent = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'containerContent'", ViewGroup.class);
        activity.containerProjectMember = Utils.findRequiredViewAsType(source, R.id.container_project_member, "field 'containerProjectMember'", ViewGroup.class);
        activity.rvProjectMember = Utils.findRequiredViewAsType(source, R.id.rv_project_member, "field 'rvProjectMember'", RecyclerView.class);
        activity.containerOrderInfo = Utils.findRequiredViewAsType(source, R.id.container_order_info, "field 'containerOrderInfo'", ViewGroup.class);
        activity.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        activity.tvOrderCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_order_customer_name, "field 'tvOrderCustomerName'", TextView.class);
        activity.tvOrderContract = Utils.findRequiredViewAsType(source, R.id.tv_order_contract, "field 'tvOrderContract'", TextView.class);
        activity.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        activity.containerOrderContract = Utils.findRequiredViewAsType(source, R.id.container_order_contract, "field 'containerOrderContract'", ViewGroup.class);
        activity.tvOrderDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_deposit_amount, "field 'tvOrderDepositAmount'", TextView.class);
        activity.tvOrderRestAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_rest_amount, "field 'tvOrderRestAmount'", TextView.class);
        activity.tvOrderContractPre = Utils.findRequiredViewAsType(source, R.id.tv_order_contract_pre, "field 'tvOrderContractPre'", TextView.class);
        activity.tvOrderContractPreView = Utils.findRequiredViewAsType(source, R.id.tv_order_contract_pre_view, "field 'tvOrderContractPreView'", TextView.class);
        activity.tvOrderContractFormal = Utils.findRequiredViewAsType(source, R.id.tv_order_contract_formal, "field 'tvOrderContractFormal'", TextView.class);
        activity.tvOrderContractFormalView = Utils.findRequiredViewAsType(source, R.id.tv_order_contract_formal_view, "field 'tvOrderContractFormalView'", TextView.class);
        activity.containerOrderAnnex = Utils.findRequiredViewAsType(source, R.id.container_order_annex, "field 'containerOrderAnnex'", ViewGroup.class);
        activity.rvHuxing = Utils.findRequiredViewAsType(source, R.id.rv_huxing, "field 'rvHuxing'", RecyclerView.class);
        activity.rvDesign = Utils.findRequiredViewAsType(source, R.id.rv_design, "field 'rvDesign'", RecyclerView.class);
        activity.tvHouse3DPre = Utils.findRequiredViewAsType(source, R.id.tv_house_3d_pre, "field 'tvHouse3DPre'", TextView.class);
        activity.containerOrderAnnexOther = Utils.findRequiredViewAsType(source, R.id.container_order_annex_other, "field 'containerOrderAnnexOther'", ViewGroup.class);
        activity.rvAnnexOther = Utils.findRequiredViewAsType(source, R.id.rv_annex_other, "field 'rvAnnexOther'", RecyclerView.class);
        // Only a click target is needed, so the view is fetched untyped. If the ID is missing, the
        // text names the handler method in the error.
        View view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
        backView = view;
        // The debouncing listener ignores further clicks until its previous click has been
        // released on the main thread, so a quick double tap calls onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This refers to the constructor parameter, not the field, so it still points at
                // the activity after unbind nulls the field. Removing the listener in unbind is
                // what stops these calls.
                activity.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GMOrderDetailActivity target = activity;
        // Guards against a second unbind, since the field is nulled below on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views, so from here on this object reads as unbound.
        activity = null;
        // Dropping each view reference means the activity no longer holds the old view tree. Code
        // touching these fields after unbind sees null.
        target.tvTitle = null;
        target.containerProjectInfo = null;
        target.tvProjectInfoName = null;
        target.tvProjectInfoStartDate = null;
        target.tvProjectInfoEndDate = null;
        target.tvProjectInfoState = null;
        target.containerVideo = null;
        target.containerContent = null;
        target.containerProjectMember = null;
        target.rvProjectMember = null;
        target.containerOrderInfo = null;
        target.tvOrderNo = null;
        target.tvOrderCustomerName = null;
        target.tvOrderContract = null;
        target.tvOrderAmount = null;
        target.containerOrderContract = null;
        target.tvOrderDepositAmount = null;
        target.tvOrderRestAmount = null;
        target.tvOrderContractPre = null;
        target.tvOrderContractPreView = null;
        target.tvOrderContractFormal = null;
        target.tvOrderContractFormalView = null;
        target.containerOrderAnnex = null;
        target.rvHuxing = null;
        target.rvDesign = null;
        target.tvHouse3DPre = null;
        target.containerOrderAnnexOther = null;
        target.rvAnnexOther = null;

        // Removes the listener that captured the activity, so the back view can no longer call
        // into it.
        backView.setOnClickListener(null);
        backView = null;
    }
}
