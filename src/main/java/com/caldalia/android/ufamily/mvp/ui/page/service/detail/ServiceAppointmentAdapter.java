/*
 * A single-choice list adapter: each row shows one service option's parameter name as a checkable
 * text, and tapping a row makes it the only checked one. The selected index and a per-position
 * checked map are kept in step by selectPosition, which redraws the old and new rows and then
 * tells the registered listener. Binding reads the checked map, so a row's look always follows the
 * last selectPosition call.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.detail;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceResult;

import java.util.List;

public class ServiceAppointmentAdapter extends BaseQuickAdapter<ServiceResult.ServiceInfo, BaseViewHolder> {

    /**
     * Index of the checked row, or -1 while nothing has been chosen.
     */
    private int selectedPosition = -1;
    /**
     * Checked flag per adapter position; positions never stored read as false, so unselected rows
     * bind unchecked.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();
    private OnCheckChangedListener checkChangedListener;

    public ServiceAppointmentAdapter(@Nullable List<ServiceResult.ServiceInfo> data) {
        super(R.layout.item_service_appointment, data);
    }

    private void onItemClick(BaseViewHolder viewHolder, View view) {
        selectPosition(viewHolder.getAdapterPosition());
    }

    public void selectPosition(int position) {
        // Re-selecting the current row returns early, so the listener is not called again for it.
        if (selectedPosition == position) {
            return;
        }
        // The old row is unchecked and redrawn first, so at most one position holds true.
        if (selectedPosition != -1) {
            checkedStates.put(selectedPosition, false);
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        checkedStates.put(position, true);
        notifyItemChanged(selectedPosition);
        if (checkChangedListener != null) {
            checkChangedListener.onCheckChanged(selectedPosition);
        }
    }

    public void setOnCheckChangedListener(OnCheckChangedListener l) {
        this.checkChangedListener = l;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceResult.ServiceInfo item) {
        CheckedTextView tvCustomName = helper.getView(R.id.ctv_customer_name);
        tvCustomName.setText(item.getParameterName());
        tvCustomName.setChecked(checkedStates.get(helper.getAdapterPosition()));
        // The click listener is set again on every bind so it always reads the holder's current
        // adapter position.
        helper.itemView.setOnClickListener(v -> onItemClick(helper, v));
    }

    public interface OnCheckChangedListener {
        void onCheckChanged(int position);
    }

    /**
     * Returns the item at selectedPosition, so callers should only use it after a row has been
     * selected.
     */
    public ServiceResult.ServiceInfo getSelectedInfo() {
        return getItem(selectedPosition);
    }
}
