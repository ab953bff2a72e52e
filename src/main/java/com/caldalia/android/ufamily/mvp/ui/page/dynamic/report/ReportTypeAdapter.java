/*
 * Lists report types as checkable text items with at most one checked. selectPosition updates the
 * checked state and redraws only the old and new rows, convert reads that state for each row, and
 * getSelectedItem returns the item at the current selection.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.report;

import android.util.SparseBooleanArray;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicReportTypeResult;

import java.util.ArrayList;

public class ReportTypeAdapter extends BaseQuickAdapter<DynamicReportTypeResult, BaseViewHolder> {
    /**
     * The value -1 means nothing is selected yet, so the first selectPosition has no old row to
     * clear.
     */
    private int selectedPosition = -1;

    public ReportTypeAdapter() {
        super(R.layout.item_report_dialog_type, new ArrayList<>());
    }

    /**
     * Keys are adapter positions. A missing key reads as false, so unselected rows need no entry.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray(getItemCount());

    public void selectPosition(int position) {
        // Selecting the row that is already selected redraws nothing.
        if (position == selectedPosition) {
            return;
        }
        // For example, moving from 2 to 0 stores false at 2 and redraws row 2, then stores true at
        // 0 and redraws row 0.
        if (selectedPosition >= 0) {
            checkedStates.put(selectedPosition, false);
            notifyItemChanged(selectedPosition);
        }

        selectedPosition = position;
        checkedStates.put(selectedPosition, true);
        notifyItemChanged(selectedPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicReportTypeResult item) {
        CheckedTextView view = helper.getView(R.id.tv_report_type);
        view.setText(item.getLabel());
        // The state is looked up by the holder's adapter position, which is the same key that
        // selectPosition writes.
        view.setChecked(checkedStates.get(helper.getAdapterPosition()));
    }

    /**
     * The item is read at selectedPosition, which is -1 until selectPosition has been called.
     */
    public DynamicReportTypeResult getSelectedItem() {
        return getItem(selectedPosition);
    }
}
