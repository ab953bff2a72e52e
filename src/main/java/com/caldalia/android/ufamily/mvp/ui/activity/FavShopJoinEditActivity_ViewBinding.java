/*
 * Binds FavShopJoinEditActivity's form fields, and routes clicks on the back icon, the community
 * row and the submit button to its single onViewClick. Each listener is a
 * DebouncingOnClickListener, which ignores a repeat click that arrives before the earlier one has
 * been handled, so a quick double tap on submit gives one call. unbind clears the fields, detaches
 * the three listeners, and may run only once.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class FavShopJoinEditActivity_ViewBinding implements Unbinder {
    private FavShopJoinEditActivity target;

    /**
     * The clickable views are kept only so that unbind can detach their listeners; none of them is
     * stored on the activity.
     */
    private View viewBack;
    private View viewCommunity;
    private View viewSubmit;

    @UiThread
    public FavShopJoinEditActivity_ViewBinding(FavShopJoinEditActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);

        View view;
        // Click targets are required as well. The error message names the handler method instead
        // of a field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same method, which tells the views apart by id.
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_community, "method 'onViewClick'");
        viewCommunity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        FavShopJoinEditActivity target = this.target;
        // A second unbind fails here, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.etName = null;
        target.tvCommunity = null;
        target.etPhone = null;
        target.etMessage = null;


        // Removing the listeners releases the anonymous classes that capture target, so the views
        // no longer keep the activity reachable.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCommunity.setOnClickListener(null);
        viewCommunity = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

    }
}
