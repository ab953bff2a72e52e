/*
 * Shows each video record as a button labelled with its device remarks and keeps at most one
 * button highlighted as selected. Tapping a row or calling selectPosition updates the checked map,
 * redraws the old and new rows, and reports the new position to the listener. Rows are coloured
 * from the checked map, so highlight state follows positions, not items.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMOrderDetailResult;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class GMOrderDetailVideoIndexAdapter extends BaseQuickAdapter<GMOrderDetailResult.VOResult, BaseViewHolder> {
    /**
     * -1 means nothing is selected yet, so the first selection has no previous row to clear.
     */
    private int selectedPosition = -1;
    /**
     * The size given is only an initial capacity. Positions never put read as false, which means
     * unselected.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray(getDefItemCount());

    public GMOrderDetailVideoIndexAdapter(@Nullable List<GMOrderDetailResult.VOResult> data) {
        super(R.layout.item_gm_order_detail_video_index, data);
    }

    private void onItemClick(BaseViewHolder helper, View view) {
        selectPosition(helper.getAdapterPosition());
    }

    /**
     * Example: with 2 selected, selectPosition(5) stores false at 2 and redraws it, stores true at
     * 5 and redraws it, then reports 5. Calling selectPosition(5) again returns at once and fires
     * no callback.
     */
    public void selectPosition(int position) {
        if (position == selectedPosition) return;
        if (selectedPosition != -1){
            checkedStates.put(selectedPosition, false);
            notifyItemChanged(selectedPosition);
        }
        checkedStates.put(position, true);
        notifyItemChanged(position);
        selectedPosition = position;
        if (checkChangedListener != null) checkChangedListener.onCheckChanged(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GMOrderDetailResult.VOResult item) {
        QMUIRoundButton btn = helper.getView(R.id.btn_index);
        btn.setText(item.getDeviceRemarks());
        if (checkedStates.get(helper.getAdapterPosition())) {
            btn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_color_theme));
            btn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            btn.setBackgroundColor(Color.parseColor("#F7F7F7"));
            btn.setTextColor(ContextCompat.getColor(getContext(),R.color.font_third));
        }

        // Set on every bind. onItemClick reads the holder's position at click time, so the
        // position stays correct after rows shift.
        helper.itemView.setOnClickListener(v -> {
            onItemClick(helper, v);
        });
    }

    public interface OnCheckChangedListener {
        void onCheckChanged(int position);
    }

    private OnCheckChangedListener checkChangedListener;

    public void setOnCheckChangedListener(OnCheckChangedListener listener) {
        this.checkChangedListener = listener;
    }
}
