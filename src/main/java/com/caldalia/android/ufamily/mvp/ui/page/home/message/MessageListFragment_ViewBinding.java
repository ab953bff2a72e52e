/*
 * Connects the fragment's view fields to the inflated layout: the constructor looks up each id in
 * source and stores the view in the matching field, and unbind sets the same fields back to null.
 * findRequiredViewAsType fails when an id is absent or the view has another type, naming the field
 * in its message. unbind works once per binding; a second call throws IllegalStateException.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are in place; unbind clears it first.
     */
    private MessageListFragment fragment;

    @UiThread
    public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
        this.fragment = target;

        // Each id here matches that field's @BindView annotation in MessageListFragment; changing
        // only one side breaks the lookup.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
        target.qunRecycler = Utils.findRequiredViewAsType(source, R.id.qun_recycler, "field 'qunRecycler'", RecyclerView.class);
        target.ivAvatr = Utils.findRequiredViewAsType(source, R.id.iv_avatr, "field 'ivAvatr'", ImageView.class);
        target.startRView = Utils.findRequiredViewAsType(source, R.id.startR_view, "field 'startRView'", RecyclerView.class);
        target.serviceRecycler = Utils.findRequiredViewAsType(source, R.id.service_recycler, "field 'serviceRecycler'", RecyclerView.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        target.keeperUserName = Utils.findRequiredViewAsType(source, R.id.keeper_user_name, "field 'keeperUserName'", TextView.class);
        target.keeperPhone = Utils.findRequiredViewAsType(source, R.id.keeper_phone, "field 'keeperPhone'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MessageListFragment target = this.fragment;
        // A second unbind finds fragment null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so any later unbind call hits the check above.
        this.fragment = null;

        // Releases every bound view, so the fragment holds no views after unbinding.
        target.refreshLayout = null;
        target.rvMsg = null;
        target.emptyView = null;
        target.qunRecycler = null;
        target.ivAvatr = null;
        target.startRView = null;
        target.serviceRecycler = null;
        target.constraintLayout = null;
        target.keeperUserName = null;
        target.keeperPhone = null;
        target.linearLayout = null;
    }
}
