/*
 * Binds selectable topic checkboxes. Each checkbox's checked state comes from the item's isChecked
 * flag, its label from dicValue, and its background from an icon table indexed by adapter
 * position.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.CircleCardResult;

import java.util.List;

public class SocialCircleTopicSelectAdapter extends BaseQuickAdapter<CircleCardResult, BaseViewHolder> {
    /**
     * Five icons indexed by adapter position, so the list can hold at most five topics; position 5
     * would fall outside the array.
     */
    private int[] checkIcons = {R.drawable.check_icon_1, R.drawable.check_icon_2, R.drawable.check_icon_3, R.drawable.check_icon_4, R.drawable.check_icon_5};
    public SocialCircleTopicSelectAdapter(int layoutResId, @Nullable List<CircleCardResult> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CircleCardResult resultBean) {
        CheckBox checkBox = (CheckBox) baseViewHolder.getView(R.id.topicCb);
        // Checked state is restored from the bean on each bind, so recycled checkboxes show the
        // right state.
        checkBox.setChecked(resultBean.isChecked());
        baseViewHolder.setText(2131232252, resultBean.getDicValue());
        checkBox.setBackground(ContextCompat.getDrawable(mContext, checkIcons[baseViewHolder.getAdapterPosition()]));
        baseViewHolder.a(R.id.topicCb);
    }
}
