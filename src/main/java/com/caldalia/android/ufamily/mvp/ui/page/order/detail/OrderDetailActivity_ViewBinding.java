/*
 * Wires an OrderDetailActivity to its layout. The constructor looks up each required view in
 * source and stores it in the matching activity field, then attaches a click handler to the back
 * area that calls onBackClick. unbind undoes both steps. Fields are filled in one pass, so a
 * missing id or a wrong view type fails in the constructor before any later field is set. Between
 * the two calls the binding keeps the activity and the back view, and unbind may succeed only
 * once.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to mark the bindings as
     * already cleared.
     */
    private OrderDetailActivity target;

    /**
     * Kept only so unbind can detach the listener set in the constructor.
     */
    private View backClickView;

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not in source's hierarchy or the view is not
        // of the given class; the quoted string names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvEventTimeFlag = Utils.findRequiredViewAsType(source, R.id.tv_event_time_flag, "field 'tvEventTimeFlag'", TextView.class);
        target.tvEventTime = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'tvEventTime'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvRefundsMsg = Utils.findRequiredViewAsType(source, R.id.tv_refunds_msg, "field 'tvRefundsMsg'", TextView.class);
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
        target.tvServiceManager = Utils.findRequiredViewAsType(source, R.id.tv_service_manager, "field 'tvServiceManager'", TextView.class);
        target.tvServiceParamsName = Utils.findRequiredViewAsType(source, R.id.tv_service_params_name, "field 'tvServiceParamsName'", TextView.class);
        target.tvServiceParamsPrice = Utils.findRequiredViewAsType(source, R.id.tv_service_params_price, "field 'tvServiceParamsPrice'", TextView.class);
        target.tvServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_service_count, "field 'tvServiceCount'", TextView.class);
        // Typed as ViewGroup, so any container view with this id satisfies the lookup.
        target.containerFee = Utils.findRequiredViewAsType(source, R.id.container_fee, "field 'containerFee'", ViewGroup.class);
        target.tvFeeTotal = Utils.findRequiredViewAsType(source, R.id.tv_fee_total, "field 'tvFeeTotal'", TextView.class);
        target.tvFeeDiscount = Utils.findRequiredViewAsType(source, R.id.tv_fee_discount, "field 'tvFeeDiscount'", TextView.class);
        target.tvPayFeeTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee_total, "field 'tvPayFeeTotal'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
        target.tvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way, "field 'tvOrderPayWay'", TextView.class);
        target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
        // Bound as a plain View, so no type check is made for this id.
        target.viewActionMore = Utils.findRequiredView(source, R.id.view_action_more, "field 'viewActionMore'");
        target.btn01 = Utils.findRequiredViewAsType(source, R.id.btn_01, "field 'btn01'", QMUIRoundButton.class);
        target.btn02 = Utils.findRequiredViewAsType(source, R.id.btn_02, "field 'btn02'", QMUIRoundButton.class);
        target.btn03 = Utils.findRequiredViewAsType(source, R.id.btn_03, "field 'btn03'", QMUIRoundButton.class);
        // Looked up the same way as the fields, but the description names the method, so a missing
        // view is reported against onBackClick.
        view = Utils.findRequiredView(source, R.id.back_click, "method 'onBackClick'");
        backClickView = view;
        // DebouncingOnClickListener filters rapid repeated taps before doClick runs, so
        // onBackClick is not fired several times for one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling the field right after the check means a second call hits
        // the check and throws IllegalStateException instead of touching the views again.
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from holding these views after unbind.
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvEventTimeFlag = null;
        target.tvEventTime = null;
        target.ivStatus = null;
        target.tvRefundsMsg = null;
        target.tvAddressName = null;
        target.tvAddressPhone = null;
        target.tvAddress = null;
        target.tvAppointmentTime = null;
        target.tvServiceManager = null;
        target.tvServiceParamsName = null;
        target.tvServiceParamsPrice = null;
        target.tvServiceCount = null;
        target.containerFee = null;
        target.tvFeeTotal = null;
        target.tvFeeDiscount = null;
        target.tvPayFeeTotal = null;
        target.tvOrderNo = null;
        target.tvOrderTime = null;
        target.tvOrderPayTime = null;
        target.tvOrderPayWay = null;
        target.tvOrderRemark = null;
        target.viewActionMore = null;
        target.btn01 = null;
        target.btn02 = null;
        target.btn03 = null;

        // Clearing the listener drops the anonymous class, which holds the activity through
        // target.
        backClickView.setOnClickListener(null);
        backClickView = null;

    }
}
