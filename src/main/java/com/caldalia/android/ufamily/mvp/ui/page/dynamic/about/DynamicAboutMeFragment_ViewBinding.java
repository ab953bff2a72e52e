/*
 * Connects DynamicAboutMeFragment's three @BindView fields to views in an inflated layout and
 * clears them again. The constructor looks up each ID in source and casts the view to the field's
 * type, and it fails when a view is missing or has the wrong type. unbind nulls the fields and may
 * run only once per binding.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.about;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicAboutMeFragment_ViewBinding implements Unbinder {

    private DynamicAboutMeFragment fragment;

    @UiThread
    public DynamicAboutMeFragment_ViewBinding(DynamicAboutMeFragment target, View source) {
        this.fragment = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing this.fragment before the fields makes a second unbind call throw instead of
        // running again.
        DynamicAboutMeFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        target.refreshLayout = null;
        target.rvList = null;
        target.emptyView = null;
    }
}
