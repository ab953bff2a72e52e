/*
 * Lists houses for fee payment and keeps a single selection. A tap calls selectPosition, which
 * unchecks the old row, checks the new one, redraws both and tells the listener. Checked state
 * lives in a sparse array keyed by position, which convert reads to set the row's checked text
 * view.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.PropertyFeeResult;

import java.util.ArrayList;

public class PayFeeHouseAdapter extends BaseQuickAdapter<PropertyFeeResult, BaseViewHolder> {

    private OnItemSelectedListener listener;

    public PayFeeHouseAdapter() {
        super(R.layout.item_pay_fee_house, new ArrayList<>());
    }

    /**
     * -1 means nothing is selected yet.
     */
    private int selectedPosition = -1;
    private SparseBooleanArray checkedStates = new SparseBooleanArray(getItemCount());


    private void onItemClicked(BaseViewHolder holder, View view) {
        selectPosition(holder.getAdapterPosition());
    }


    public void selectPosition(int position) {
        // Tapping the already selected row again does nothing and sends no callback.
        if (position == selectedPosition) return;
        if (selectedPosition != -1) {
            checkedStates.put(selectedPosition, false);
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        checkedStates.put(position, true);
        notifyItemChanged(selectedPosition);

        if (listener != null) {
            listener.onSelected(selectedPosition);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, PropertyFeeResult item) {

        // The name is the reference number followed directly by the estate name, with no
        // separator; rows whose position is missing from the array read as false and so show
        // unchecked.
        helper.setText(R.id.name, String.format("%s%s", item.getReferenceNo(), item.getEstateName()));
        ((CheckedTextView) helper.getView(R.id.name)).setChecked(checkedStates.get(helper.getAdapterPosition()));

        helper.itemView.setOnClickListener((v) -> {
            onItemClicked(helper, v);
        });
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onSelected(int position);
    }
}
