/*
 * Fills item_group_result rows with topic search results: the topic image loaded with Glide, the
 * title with a leading "#", and the detail text. getItemId returns the topic's own id, which
 * FriendAddActivity reads when a row is tapped.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message.add;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.ChatSearchGroupResult;

import java.util.ArrayList;

public class GroupResultAdapter extends BaseQuickAdapter<ChatSearchGroupResult, BaseViewHolder> {

    public GroupResultAdapter() {
        super(R.layout.item_group_result, new ArrayList<>());
    }

    @Override
    public long getItemId(int position) {
        // This returns the result's id rather than the position, so the click handler can pass the
        // id on directly.
        return getItem(position).getId();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatSearchGroupResult item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        Glide.with(getContext()).load(item.getTopicImg()).into(ivAvatar);

        // For example, a title of "travel" is shown as "#travel".
        helper.setText(R.id.tv_name, String.format("#%s", item.getTopicTitle()));
        helper.setText(R.id.tv_description, item.getTopicDetail());
    }
}
