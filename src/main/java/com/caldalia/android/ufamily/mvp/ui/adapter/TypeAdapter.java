/*
 * Lists complaint types as tappable labels with one selected at a time. A tap runs selectPosition,
 * which clears the old row's flag, sets the new one, redraws both rows and passes the chosen
 * type's id to the listener. convert reads the flag from a sparse array keyed by position to mark
 * the label selected.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.ComplainType;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<ComplainType, BaseViewHolder> {


    /**
     * -1 means no type has been chosen.
     */
    private int selectedPosition = -1;
    private SparseBooleanArray checkedStates = new SparseBooleanArray();

    private OnTypeSelectedListener listener;

    /**
     * The supplied layout must contain the tpe_tv text view, which convert looks up for every row.
     */
    public TypeAdapter(Context context, int layoutResId, @Nullable List<ComplainType> data) {
        super(layoutResId, data);

    }

    private void onItemClicked(BaseViewHolder holder, View view) {
        selectPosition(holder.getAdapterPosition());
    }


    public void selectPosition(int position) {
        if (position == selectedPosition) return;
        if (selectedPosition != -1) {
            checkedStates.put(selectedPosition, false);
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        checkedStates.put(position, true);
        notifyItemChanged(selectedPosition);
        if (listener != null) {
            // Reports the id taken from the item at the new position, not the position itself.
            listener.onSelected(getItem(selectedPosition).getId());
        }
    }


    public void setOnSelectedListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplainType complainType) {
        TextView textView = helper.getView(R.id.tpe_tv);
        textView.setText(complainType.getTypeName());
        textView.setSelected(checkedStates.get(helper.getAdapterPosition()));
        textView.setOnClickListener(v -> onItemClicked(helper, v));
    }


    public interface OnTypeSelectedListener {
        void onSelected(int id);
    }
}
