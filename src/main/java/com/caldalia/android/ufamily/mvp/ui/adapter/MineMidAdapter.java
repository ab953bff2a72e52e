/*
 * Binds MineMid entries as rows of title, content and a tag icon. The icon is chosen by the row's
 * layout position rather than by the item. The first four rows get address, favorite item,
 * favorite store and service icons, in that order.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.MineMid;

import java.util.List;

public class MineMidAdapter extends BaseQuickAdapter<MineMid, BaseViewHolder> {

    public MineMidAdapter(Context context, int layoutResId, @Nullable List<MineMid> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMid item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView content = helper.getView(R.id.tv_content);
        ImageView ivTag = helper.getView(R.id.iv_item);
        title.setText(item.getTitle());
        content.setText(item.getContent());
        // Layout position counts any header rows in the RecyclerView, so a header would shift
        // which icon each item gets. Positions past 3 set no icon and keep whatever the recycled
        // view showed.
        switch (helper.getLayoutPosition()) {
            case 0:
                ivTag.setImageResource(R.drawable.icon_tag_address);
                break;
            case 1:
                ivTag.setImageResource(R.drawable.icon_tag_fav_item);
                break;
            case 2:
                ivTag.setImageResource(R.drawable.icon_tag_fav_store);
                break;
            case 3:
                ivTag.setImageResource(R.drawable.icon_tag_service);
                break;
        }
    }
}
