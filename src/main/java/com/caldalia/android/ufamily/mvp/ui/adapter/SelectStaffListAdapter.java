/*
 * Binds staff rows. Each row shows a center-cropped avatar loaded with GlideArms, the real name,
 * and texts built from format strings in resources for price, work info and the number of service
 * homes.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.mcas.http.imageloader.glide.GlideArms;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.StaffListResult;

import java.util.List;

public class SelectStaffListAdapter extends BaseQuickAdapter<StaffListResult, BaseViewHolder> {
    /**
     * Context is taken from the constructor and used to load images and resolve the format
     * strings.
     */
    private Context mContext;

    public SelectStaffListAdapter(int layoutResId, @Nullable List<StaffListResult> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StaffListResult resultBean) {
        ImageView photo = (ImageView) baseViewHolder.getView(R.id.photo);
        // Appending an empty string makes the load argument a String, so a null avatar becomes the
        // text null instead of a null model.
        GlideArms.with(mContext).load(resultBean.getAvatar() + "").centerCrop().into(photo);
        // The work_time_info format gets three arguments in this order: worktime as text, age and
        // native place. Its placeholders must match this order.
        String info = String.format(mContext.getString(R.string.work_time_info), String.valueOf(resultBean.getWorktime()), resultBean.getAge(), resultBean.getNativePlace());
        baseViewHolder.setText(R.id.staff_real_name, resultBean.getRealName())
                .setText(R.id.term, String.format(mContext.getString(R.string.term), resultBean.getServicePrice().toString()))
                .setText(R.id.work_time_info, info)
                .setText(R.id.enter_num, String.format(mContext.getString(R.string.enter_time), resultBean.getServiceHome()));

    }
}
