/*
 * Shows one card per day, with its title and a nested list of that day's recordings, and turns a
 * tap on a nested row into a callback carrying the row's position and file.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm.playback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.helper.EzVideoPlaybackEntity;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.ArrayList;

public class PlaybackListParentAdapter extends BaseQuickAdapter<EzVideoPlaybackEntity, BaseViewHolder> {

    private ItemClickListener itemListener;

    public PlaybackListParentAdapter() {
        super(R.layout.item_gw_order_playback_list_parent, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, EzVideoPlaybackEntity item) {
        holder.setText(R.id.tv_title, item.getGroupTitle());
        RecyclerView rvList = holder.getView(R.id.rv_child);
        // Each bind creates a fresh layout manager and child adapter, so a recycled holder shows
        // only the current day's files.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // 复用的 ViewHolder 已有分割线，避免重复叠加
        if (rvList.getItemDecorationCount() == 0) {
            rvList.addItemDecoration(new SpaceItemDecoration(1));
        }
        PlaybackListChildAdapter childAdapter = new PlaybackListChildAdapter();
        rvList.setAdapter(childAdapter);
        childAdapter.setList(item.getResults());

        // The lambda captures this bind's child adapter, so the file is taken from the day
        // currently shown in that holder.
        childAdapter.setOnItemClickListener((adapter, view, position) -> onChildItemClick(childAdapter, adapter, view, position));
    }

    private void onChildItemClick(PlaybackListChildAdapter childAdapter, BaseQuickAdapter adapter, View view, int position) {
        // With no listener set, taps are ignored. The position counts within the day's nested
        // list, not the outer list.
        if (itemListener != null) {
            itemListener.onItemClick(position, childAdapter.getItem(position));
        }
    }

    public void setItemListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface ItemClickListener {

        void onItemClick(int position, EZDeviceRecordFile file);

    }
}
