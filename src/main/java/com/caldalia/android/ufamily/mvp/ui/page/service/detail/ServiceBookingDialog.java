/*
 * A bottom booking dialog for one service: it shows the image and name, lists the service's option
 * items in a flow layout, and keeps a price label in step with the chosen option and the amount
 * counter. The option adapter, the counter and the price label are tied together through
 * listeners, with selectedIndex as the shared state. Confirming closes the dialog and routes to
 * order creation with the chosen option and count.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.detail;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.caldalia.android.mcas.utils.UToast;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceResult;
import com.caldalia.android.ufamily.mvp.ui.widget.AmountJJLayout;
import com.caldalia.android.ufamily.mvp.ui.widget.FlowLayoutManager;
import com.caldalia.android.ufamily.mvp.ui.widget.TeamSpaceItemDecoration;

public class ServiceBookingDialog extends Dialog {

    public ServiceBookingDialog(@NonNull Context context, ServiceResult serviceResult) {
        super(context);
        initViews(context, serviceResult);
    }

    private void initViews(Context context, ServiceResult serviceResult) {
        setCancelable(true);
        // Back and the close icon dismiss the dialog, while a tap outside it does not.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_service_booking);
        findViewById(R.id.iv_close).setOnClickListener(v -> onCancelClick(v));
        ImageView ivService = findViewById(R.id.iv_service);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvPrice = findViewById(R.id.tv_price);
        RecyclerView rvCustomer = findViewById(R.id.rv_customer);
        AmountJJLayout amountJJLayout = findViewById(R.id.amount_jj_layout);
        TextView btnBooking = findViewById(R.id.btn_booking);
        // With no result the lists and buttons get no listeners, so booking does nothing.
        if (serviceResult != null) {
            Glide.with(context).load(serviceResult.getThumbnail()).into(ivService);
            tvName.setText(serviceResult.getServiceName());
            ServiceAppointmentAdapter appointmentAdapter = new ServiceAppointmentAdapter(serviceResult.getServiceParamList());
            rvCustomer.setLayoutManager(new FlowLayoutManager());
            rvCustomer.addItemDecoration(new TeamSpaceItemDecoration(SizeUtils.dp2px(3)));
            rvCustomer.setAdapter(appointmentAdapter);
            // The first option is selected before the listener is registered, so this first pick
            // sets the price here and does not reset the counter.
            if (appointmentAdapter.getItemCount() > 0) {
                appointmentAdapter.selectPosition(selectedIndex);
                // The price starts as the unit charge; for example, a charge of 50.0 shows
                // "¥50.0".
                tvPrice.setText(String.format("¥%s", appointmentAdapter.getItem(selectedIndex).getCharges()));
            }

            // Later option taps go through onSelectChanged, which updates selectedIndex and the
            // price.
            appointmentAdapter.setOnCheckChangedListener(position -> onSelectChanged(amountJJLayout, tvPrice, appointmentAdapter, position));
            amountJJLayout.setOnCountChangedListener(count -> {
                onCountChanged(tvPrice, appointmentAdapter, count);
            });
            btnBooking.setOnClickListener(v -> {
                onConfirm(appointmentAdapter, amountJJLayout, context, v);
            });
        }
    }

    private void onCancelClick(View v) {
        cancel();
    }

    /**
     * Index of the option the price is based on; it is 0 when initViews runs from the constructor.
     */
    private int selectedIndex = 0;

    private void onSelectChanged(AmountJJLayout amountJJLayout, TextView tvPrice, ServiceAppointmentAdapter adapter, int position) {
        // Switching to a different option resets the counter to 1, so an amount chosen for one
        // option is not carried over to another.
        if (selectedIndex != position) {
            amountJJLayout.setCount(1);
        }
        selectedIndex = position;
        // The label shows the new option's unit charge, not charge times count.
        tvPrice.setText(String.format("¥%s", adapter.getItem(position).getCharges()));
    }

    private void onCountChanged(TextView tvPrice, ServiceAppointmentAdapter adapter, int count) {
        // The total is the unit charge times count in decimal arithmetic. For example, 50.0 × 3
        // shows "¥150.0".
        tvPrice.setText(String.format("¥%s", new BigDecimal(String.valueOf(adapter.getItem(selectedIndex).getCharges()))
                .multiply(BigDecimal.valueOf(count)).toPlainString()));
    }

    private void onConfirm(ServiceAppointmentAdapter adapter, AmountJJLayout amountJJLayout, Context context, View v) {
        // An empty option list blocks booking and shows a notice that no service items are
        // available.
        if (adapter.getItemCount() > 0) {
            // The dialog is closed before navigating so it is not left behind the order screen.
            cancel();
            ARouter.getInstance()
                    .build("/order/create/activity")
                    .withSerializable("params", adapter.getSelectedInfo())
                    .withInt("count", amountJJLayout.getCount())
                    .navigation();
        } else {
            UToast.showShort(context.getApplicationContext(), "暂无服务项,请联系商家或客服");
        }
    }
}
