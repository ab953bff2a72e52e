/*
 * Binds PayFeeHistoryActivity's six view fields by id from the given root view. It also attaches
 * debounced click listeners to container_month and container_type that call checkMonth and
 * checkType. unbind reverses all of this, clearing the fields and removing both listeners.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.fee;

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
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayFeeHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private PayFeeHistoryActivity activity;
    /**
     * Kept so that unbind can remove the listener set on it.
     */
    private View checkMonthView;
    private View checkTypeView;

    @UiThread
    public PayFeeHistoryActivity_ViewBinding(PayFeeHistoryActivity holder, View source) {
        this.activity = holder;
        holder.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'qmuiTopBar'", QMUITopBar.class);
        holder.refreshLayout = Utils.findRequiredViewAsType(source, R.id.container_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        holder.emptyView = Utils.findRequiredViewAsType(source, R.id.qmui_empty_view, "field 'emptyView'", QMUIEmptyView.class);
        holder.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        holder.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        holder.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        checkMonthView = Utils.findRequiredView(source, R.id.container_month, "method 'checkMonth'");
        // The debouncing listener ignores rapid repeated clicks, so a double tap opens one picker
        // rather than two.
        checkMonthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.checkMonth();
            }
        });
        checkTypeView = Utils.findRequiredView(source, R.id.container_type, "method 'checkType'");
        checkTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.checkType();
            }
        });
    }

    /**
     * A second call throws IllegalStateException. The listeners are removed as well as the fields
     * nulled, because each listener holds a reference to the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayFeeHistoryActivity holder = this.activity;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        holder.qmuiTopBar = null;
        holder.refreshLayout = null;
        holder.emptyView = null;
        holder.recyclerView = null;
        holder.tvMonth = null;
        holder.tvType = null;

        checkMonthView.setOnClickListener(null);
        checkMonthView = null;
        checkTypeView.setOnClickListener(null);
        checkTypeView = null;
    }
}
