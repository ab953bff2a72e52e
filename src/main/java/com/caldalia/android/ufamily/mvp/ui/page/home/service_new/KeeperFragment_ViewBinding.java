/*
 * Connects the outsource, express, errand and complaint buttons in KeeperFragment's layout to its
 * single onClick, which tells them apart by view id. Each button is looked up as a required view,
 * so the constructor throws if the layout lacks any of the four ids. Each one gets a
 * DebouncingOnClickListener that forwards the click. The four views are kept in fields so that
 * unbind can detach their listeners.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service_new;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class KeeperFragment_ViewBinding implements Unbinder {
    private KeeperFragment target;

    private View viewOutsource;
    private View viewExpress;
    private View viewErrand;
    private View viewComplaint;

    @UiThread
    public KeeperFragment_ViewBinding(final KeeperFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.button_outsource, "method 'onClick'");
        viewOutsource = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click from any
        // such listener is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_express, "method 'onClick'");
        viewExpress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_errand, "method 'onClick'");
        viewErrand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_complaint, "method 'onClick'");
        viewComplaint = view;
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
        // Guards against a second unbind, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Nulling each listener and field lets the views and the fragment be released after the
        // view is destroyed.
        viewOutsource.setOnClickListener(null);
        viewOutsource = null;
        viewExpress.setOnClickListener(null);
        viewExpress = null;
        viewErrand.setOnClickListener(null);
        viewErrand = null;
        viewComplaint.setOnClickListener(null);
        viewComplaint = null;
    }
}
