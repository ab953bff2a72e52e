/*
 * Shows a grid of image URLs followed by one add cell, and forwards add, open and delete taps to a
 * listener. Item count and view type work together: positions below the image count are image
 * cells (type 1), and the position equal to it is the add cell (type 2). A positive max count
 * hides the add cell once the list is full, and removeItem brings it back. The context used by
 * Glide is taken from the parent in onCreateViewHolder.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldalia.android.mcas.utils.UToast;
import com.caldalia.android.ufamily.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {

    private List<String> images;

    private Context context;

    OnImageActionListener listener;

    /**
     * Zero or negative means no limit, so the add cell always shows.
     */
    private int maxCount = -1;


    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageView deleteView;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            deleteView = itemView.findViewById(R.id.deleteView);
        }
    }

    static class AddHolder extends RecyclerView.ViewHolder {
        public AddHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Leaves context null until onCreateViewHolder fills it in.
     */
    public ImageAdapter() {
        images = new ArrayList<>();
    }

    public ImageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    /**
     * Appends to the current list rather than replacing it, then redraws every cell.
     */
    public void addData(List<String> data) {
        if (images == null) {
            images = new ArrayList<>();
        }
        images.addAll(data);
        notifyDataSetChanged();
    }

    public int getDataSize() {
        return  images.size();
    }

    public List<String> getData() {
        return  images;
    }


    /**
     * With max count 9, nine images give 9 cells and no add cell, while three images give 4 cells
     * with the add cell last.
     */
    @Override
    public int getItemCount() {
        if (maxCount > 0 && images.size() == maxCount) {
            return images.size();
        }
        return images.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == images.size() ? 2 : 1;
    }

    /**
     * An out-of-range position is caught and reported with a short toast instead of throwing.
     */
    public void removeItem(int pos) {
        try {
            images.remove(pos);
            notifyItemRemoved(pos);
            // A full list had no add cell; it comes back at the end.
            if (maxCount > 0 && images.size() == maxCount - 1) {
                notifyItemInserted(images.size());
            }
        } catch (IndexOutOfBoundsException e) {
            UToast.showShort(context, "数据异常!!!");
        }
    }


    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if ((getItemViewType(position) == 1)) {
            ImageHolder imageHolder = (ImageHolder)holder;
            // The layout position is read when binding, and the click handlers read it again at
            // tap time, so a tap reports the cell's current index after earlier removals.
            Glide.with(context).load(images.get(holder.getLayoutPosition())).into(imageHolder.image);
            imageHolder.deleteView.setOnClickListener(view -> {
                onDeleteClicked(holder, view);
            });
            imageHolder.image.setOnClickListener(view -> {
                onImageClicked(holder, view);
            });
        } else if (getItemViewType(holder.getLayoutPosition()) == 2) {
            AddHolder addHolder = (AddHolder)holder;
            addHolder.itemView.setOnClickListener(view -> {
                onAddClicked(view);
            });
        }

    }

    private void onDeleteClicked(RecyclerView.ViewHolder holder, View view) {
        if (listener != null) {
            listener.onDeleteClick(holder.getLayoutPosition());
        }
    }

    private void onImageClicked(RecyclerView.ViewHolder holder, View view) {
        if (listener != null) {
            listener.onItemClick(images, holder.getLayoutPosition());
        }
    }

    private void onAddClicked(View view) {
        if (listener != null) {
            listener.onAddClick();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Stores the parent's context for later Glide loads and toasts.
        context = parent.getContext();
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pic, parent, false);
            return new ImageHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.item_add, parent, false);
            return new AddHolder(view);
        }

        // Any other view type falls back to the image layout.
        view = LayoutInflater.from(context).inflate(R.layout.item_pic, parent, false);
        return new ImageHolder(view);
    }

    /**
     * Callbacks run only when a listener has been set; each index is a position in the image list.
     */
    public interface OnImageActionListener {
        void onAddClick();
        void onItemClick(List<String> images, int index);
        void onDeleteClick(int index);
    }
}
