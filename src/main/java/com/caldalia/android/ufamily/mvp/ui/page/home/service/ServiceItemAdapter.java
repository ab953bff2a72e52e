/*
 * Shows one group's service entries, and the adapter-wide viewType field picks both the layout and
 * how each entry is drawn. Styles 1 and 2 show a drawable icon with a title. Any other value shows
 * thumbnails for the first three entries and plain buttons for the rest. Both kinds of tap report
 * to one listener, passing the clicked view and position.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceResult;

import java.util.List;

public class ServiceItemAdapter extends RecyclerView.Adapter<ServiceItemAdapter.ServiceItemViewHolder> {

    private List<ServiceResult> data;

    private OnItemClickListener onItemClickListener;

    /**
     * The drawing style for the whole adapter; it differs from the per-item viewType that
     * RecyclerView passes to onCreateViewHolder, which is ignored.
     */
    private int viewType = 0;

    /**
     * Captured in onCreateViewHolder, so it is set before any bind uses it to load images.
     */
    private Context context;

    public ServiceResult getItem(int position) {
        return data.get(position);
    }

    static class ServiceItemViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;
        Button button;

        public ServiceItemViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            button = itemView.findViewById(R.id.button);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ServiceItemViewHolder holder, int position) {
        holder.title.setText(data.get(position).getLabel());
        // In styles 1 and 2 the entry's id is used as a drawable resource, and visibility is never
        // changed.
        switch (viewType) {
            case 1:
            case 2://样式 1、2 直接显示图标
                holder.image.setImageResource(data.get(position).getId());
                break;
            default://默认样式 style = 0
                // Positions 0, 1 and 2 show a thumbnail and title; position 3 onward shows only a
                // button with the label. Both branches set all three visibilities, so a recycled
                // holder from the other branch is reset.
                if (position > 2) { //前三项显示图片和标题，其余只显示按钮
                    holder.button.setVisibility(View.VISIBLE);
                    holder.title.setVisibility(View.GONE);
                    holder.image.setVisibility(View.GONE);
                    holder.button.setText(data.get(position).getLabel());
                    // The position captured here is the one seen at bind time; the item click
                    // below captures it the same way.
                    holder.button.setOnClickListener(v -> onSubButtonClick(holder, position, v));
                } else { //根据 thumbnail 展示图片
                    Glide.with(context)
                            .load(data.get(position).getThumbnail())
                            .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                            .centerCrop()
                            .into(holder.image);
                    holder.button.setVisibility(View.GONE);
                    holder.title.setVisibility(View.VISIBLE);
                    holder.image.setVisibility(View.VISIBLE);
                }
                break;
        }
        holder.itemView.setOnClickListener(v -> onItemClick(holder, position, v));
    }

    private void onSubButtonClick(ServiceItemViewHolder holder, int position, View v) {//按钮点击
        if (onItemClickListener != null) {
            // Passes null for the adapter argument, so listeners must use the view and position
            // only; the view tells a button tap from a whole-item tap.
            onItemClickListener.onItemClick(null, holder.button, position);
        }
    }

    private void onItemClick(ServiceItemViewHolder holder, int position, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(null, holder.itemView, position);
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero items until setNewData provides a list.
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public ServiceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(this.viewType == 1 || this.viewType == 2 ? R.layout.item_service_new : R.layout.item_service_top, parent, false);
        return new ServiceItemViewHolder(convertView);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Only stores the list; nothing redraws until the caller notifies the adapter.
     */
    public void setNewData(List<ServiceResult> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
