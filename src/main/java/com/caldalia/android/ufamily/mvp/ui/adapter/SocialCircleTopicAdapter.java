/*
 * Binds topic chips. Each chip shows the topic's dicValue text and a background icon chosen by its
 * adapter position. The icon comes from the selected or unselected array depending on the item's
 * selected flag.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.CircleCardResult;

import java.util.List;

public class SocialCircleTopicAdapter extends BaseQuickAdapter<CircleCardResult, BaseViewHolder> {

    /**
     * Entries pair by index with unselectedIcons, so index i is the same topic in both states.
     * Each array has six entries, so the list can hold at most six items.
     */
    private int[] selectedIcons = {
            2131558514, 2131558521, 2131558523, 2131558439, 2131558518, 2131558437
    };
    private int[] unselectedIcons = {
            2131558515, 2131558522, 2131558524, 2131558440, 2131558519, 2131558438
    };

    public SocialCircleTopicAdapter(int layoutResId, @Nullable List<CircleCardResult> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, CircleCardResult resultBean) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.topicIcon);
        baseViewHolder.setText(2131232253, resultBean.getDicValue());
        if(resultBean.isSelected()) {
            // The adapter position is used directly as the icon index; position 0 takes the first
            // entry of whichever array applies.
            imageView.setBackground(ContextCompat.getDrawable(mContext, selectedIcons[baseViewHolder.getAdapterPosition()]));
        } else {
            imageView.setBackground(ContextCompat.getDrawable(mContext, unselectedIcons[baseViewHolder.getAdapterPosition()]));
        }
    }
}
