/*
 * Binds each appointment-order result into one row of the item_gm_appointment_order layout. The
 * list starts empty and the hosting screen fills it through the adapter's data methods, after
 * which convert runs once for every row that is bound.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMAppointmentOrderResult;

import java.util.ArrayList;

public class GMAppointmentOrderAdapter extends BaseQuickAdapter<GMAppointmentOrderResult, BaseViewHolder> {

    public GMAppointmentOrderAdapter() {
        super(R.layout.item_gm_appointment_order, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GMAppointmentOrderResult item) {
        helper.setText(R.id.qmui_tag_view, item.getAppointmentTypeStr());
        helper.setText(R.id.tv_appointment_time, item.getAppointmentTime());
        // The runs of spaces inside the name, phone and floor-area labels line up the values of
        // these rows, and the area value gets a square-metre suffix.
        helper.setText(R.id.tv_appointment_consignee_person, String.format("姓名:             %s", item.getContacts()));
        helper.setText(R.id.tv_appointment_consignee_phone, String.format("电话:             %s", item.getPhone()));
        helper.setText(R.id.tv_appointment_projects_acreage, String.format("建筑面积:     %s平方米", item.getFloorage()));
        helper.setText(R.id.tv_order_address, item.getAddress());
    }
}
