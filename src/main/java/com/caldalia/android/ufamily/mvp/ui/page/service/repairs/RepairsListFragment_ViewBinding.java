/*
 * Finds the list, the refresh layout and the empty view of the repair-list screen in the root view
 * and assigns them to the fragment's bound fields; each lookup throws if the id is missing or the
 * view has another type. unbind sets those fields to null and throws if it is called a second
 * time.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.repairs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RepairsListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as released.
     */
    private RepairsListFragment target;

    @UiThread
    public RepairsListFragment_ViewBinding(RepairsListFragment target, View source) {
        this.target = target;

        target.rvRepairsList = Utils.findRequiredViewAsType(source, R.id.rv_repairs_list, "field 'rvRepairsList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.qmuiEmptyView, "field 'emptyView'", QMUIEmptyView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RepairsListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRepairsList = null;
        target.refreshLayout = null;
        target.emptyView = null;
    }
}
