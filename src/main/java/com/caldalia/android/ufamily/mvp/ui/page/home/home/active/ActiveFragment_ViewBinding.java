/*
 * Binds ActiveFragment's views to their ids and sends clicks on the type and status labels to
 * onClickEvent. The clicked view is passed along so the fragment can tell the two apart by id. It
 * keeps both clickable views so unbind can detach their listeners. unbind then nulls every field
 * it set, and throws if called twice.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home.active;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActiveFragment_ViewBinding implements Unbinder {
    private ActiveFragment target;

    private View typeView;

    private View statusView;

    @UiThread
    public ActiveFragment_ViewBinding(final ActiveFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener: the view is found once, cast to
        // TextView for tvType, and kept in typeView for unbind.
        target.tvType = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClickEvent'"), R.id.tv_type, "field 'tvType'", TextView.class);
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.tvStatus = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClickEvent'"), R.id.tv_status, "field 'tvStatus'", TextView.class);
        statusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // These three views get no listeners, so unbind only has to null them.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvActive = Utils.findRequiredViewAsType(source, R.id.rvActive, "field 'rvActive'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", QMUIEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the null check above, before any
        // field is touched.
        this.target = null;

        target.tvType = null;
        target.tvStatus = null;
        target.refreshLayout = null;
        target.rvActive = null;
        target.emptyView = null;

        typeView.setOnClickListener(null);
        typeView = null;
        statusView.setOnClickListener(null);
        statusView = null;
    }
}
