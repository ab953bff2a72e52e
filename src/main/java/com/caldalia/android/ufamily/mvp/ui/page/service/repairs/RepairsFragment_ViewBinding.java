/*
 * Looks up the repair form's views in a root view, stores them in the fragment's fields, and sends
 * clicks on five of those views to the fragment's single onViewClick handler through debouncing
 * listeners. The source view must already contain every listed id, since each lookup throws if its
 * id is absent or the view has the wrong type. unbind clears the fragment's fields and detaches
 * every listener the constructor attached, so the fragment stops holding the views; a binding can
 * be released only once.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.repairs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class RepairsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which treats that null as the sign that the bindings were already
     * released.
     */
    private RepairsFragment target;

    /**
     * These five references keep the clickable views so unbind can remove their listeners;
     * viewBtnSubmit is the only one with no matching field on the fragment.
     */
    private View viewTvRecord;
    private View viewIvRecordDelete;
    private View viewLlChooseTime;
    private View viewContainerHouse;
    private View viewBtnSubmit;

    @UiThread
    public RepairsFragment_ViewBinding(final RepairsFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the view is missing or
        // cannot be cast.
        target.rvComplainType = Utils.findRequiredViewAsType(source, R.id.rv_complain_type, "field 'rvComplainType'", RecyclerView.class);
        target.rvComplainUpload = Utils.findRequiredViewAsType(source, R.id.rv_complain_upload, "field 'rvComplainUpload'", RecyclerView.class);
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_complain_root_view, "field 'llRootView'", ViewGroup.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_post_complain_content, "field 'etContent'", EditText.class);
        // The lookup and the cast are split because the same view also gets a click listener; the
        // description names both the field and the method for error messages.
        view = Utils.findRequiredView(source, R.id.tv_complain_record, "field 'tvRecord' and method 'onViewClick'");
        target.tvRecord = Utils.castView(view, R.id.tv_complain_record, "field 'tvRecord'", TextView.class);
        viewTvRecord = view;
        // DebouncingOnClickListener drops a click that comes too soon after an earlier one, so a
        // double tap does not call onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_complain_record_delete, "field 'ivRecordDelete' and method 'onViewClick'");
        // Assigned without a cast, since the fragment field accepts a plain View.
        target.ivRecordDelete = view;
        viewIvRecordDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_complain_choose_time, "field 'llChooseTime' and method 'onViewClick'");
        target.llChooseTime = Utils.castView(view, R.id.ll_complain_choose_time, "field 'llChooseTime'", LinearLayout.class);
        viewLlChooseTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_complain_time, "field 'tvTime'", TextView.class);
        target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_complain_house, "field 'tvHouse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.container_complain_house, "field 'containerHouse' and method 'onViewClick'");
        target.containerHouse = Utils.castView(view, R.id.container_complain_house, "field 'containerHouse'", ViewGroup.class);
        viewContainerHouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Bound only for its click; no fragment field receives this view.
        view = Utils.findRequiredView(source, R.id.tv_post_complain, "method 'onViewClick'");
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RepairsFragment target = this.target;
        // A second unbind fails here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvComplainType = null;
        target.rvComplainUpload = null;
        target.llRootView = null;
        target.etContent = null;
        target.tvRecord = null;
        target.ivRecordDelete = null;
        target.llChooseTime = null;
        target.tvTime = null;
        target.tvHouse = null;
        target.containerHouse = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the fragment even if they outlive this binding.
        viewTvRecord.setOnClickListener(null);
        viewTvRecord = null;
        viewIvRecordDelete.setOnClickListener(null);
        viewIvRecordDelete = null;
        viewLlChooseTime.setOnClickListener(null);
        viewLlChooseTime = null;
        viewContainerHouse.setOnClickListener(null);
        viewContainerHouse = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
