/*
 * Multi-type adapter for SearchMultiItem rows. addItemType maps type 1 to item_search_persons and
 * type 2 to item_person_result. convert then sets the row title from the holder's view type.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message.add;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;

public class MessageChatSearchAdapter extends BaseMultiItemQuickAdapter<SearchMultiItem, BaseViewHolder> {
    public MessageChatSearchAdapter() {
        addItemType(1, R.layout.item_search_persons);
        addItemType(2, R.layout.item_person_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMultiItem item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        RecyclerView recyclerView = helper.getView(R.id.rv_search_list);
        // Only type 1 gets the people heading. Every other type, including 2, falls to the default
        // case and gets the topic heading.
        switch (helper.getItemViewType()) {
            case 1:
                tvTitle.setText("查找的人");
                break;
            default:
                tvTitle.setText("查找的话题");
                break;
        }
    }
}
