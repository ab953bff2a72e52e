/*
 * Shows KeeperResult.KeeperService entries in item_keeper_service rows with a name and an icon,
 * and exposes each service's id as the item id. An entry with id -1 carries a local drawable
 * resource id as text in serviceIcon. Every other entry carries an icon source that Glide loads.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;

import java.util.ArrayList;

/**
 * ================================================
 * 管家服务 服务列表适配器
 * <p>
 * ================================================
 */

public class KeeperServiceAdapter extends BaseQuickAdapter<KeeperResult.KeeperService, BaseViewHolder> {
    public KeeperServiceAdapter() {
        super(R.layout.item_keeper_service, new ArrayList<>());
    }

    @Override
    public long getItemId(int position) {
        // A null item also yields -1, the same value that marks local entries.
        return getItem(position) == null ? -1 : getItem(position).getId();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, KeeperResult.KeeperService item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        helper.setText(R.id.tv_service_title, item.getServiceName());
        if (item.getId() == -1) {// 图标为本地资源 id
            // parseInt turns the text back into a resource id; a non-numeric string throws
            // NumberFormatException.
            imageView.setImageResource(Integer.parseInt(item.getServiceIcon()));
        } else {
            Glide.with(getContext()).load(item.getServiceIcon()).into(imageView);
        }
    }
}
