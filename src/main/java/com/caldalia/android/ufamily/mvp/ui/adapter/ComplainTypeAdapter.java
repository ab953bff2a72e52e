/*
 * Shows complaint types as selectable labels. A tap clears every selection, marks the tapped type
 * and reports its id to the registered listener. Selection lives in each ComplainType's selected
 * flag, which convert copies onto the label's selected state.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainType;

/**
 * 投诉类型
 */
public class ComplainTypeAdapter extends BaseQuickAdapter<ComplainType, BaseViewHolder> {

    private OnSelectedListener listener;

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    protected ComplainTypeAdapter() {
        super(0, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplainType item) {
        TextView typeName = helper.getView(R.id.type_name);
        typeName.setText(item.getTypeName());
        typeName.setSelected(item.isSelected());
        typeName.setOnClickListener(v -> {

            // All flags are cleared and the whole list refreshed before the tapped item is
            // toggled, so at most one type stays selected. Because the item was just cleared, the
            // toggle always marks it selected.
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelected(false);
            }
            notifyDataSetChanged();
            item.setSelected(!item.isSelected());
            notifyItemChanged(helper.getAdapterPosition());
            // A listener must be set before any tap, since it is called without a null check.
            listener.onTypeSelected(item.getId());
        });
    }

    public interface OnSelectedListener {
        void onTypeSelected(int typeId);
    }
}
