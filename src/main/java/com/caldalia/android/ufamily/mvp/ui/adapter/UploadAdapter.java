/*
 * Drives an upload grid in a RecyclerView with four kinds of cell: images, an add button, a picker
 * (record) button and a video slot. getItemCount and getItemViewType work out the layout together
 * from imagePaths, maxCount, readOnly, mode and videoPath. onBindViewHolder maps each position
 * back to an image index, shifting by one when an editable layout puts the picker first. Every
 * click is forwarded to the optional OnUploadListener. The owner changes state through setData,
 * addImages, removeImage, setReadOnly and setVideoPath, and each of these refreshes the whole
 * list.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldalia.android.ufamily.R;

import java.util.ArrayList;
import java.util.List;

public class UploadAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts empty; setData swaps in the caller's list itself, which addImages and removeImage
     * then change in place.
     */
    private List<String> imagePaths = new ArrayList<>();
    OnUploadListener listener;
    /**
     * Zero until setMaxCount is called; when imagePaths.size() equals it, the normal layout drops
     * the add cell.
     */
    private int maxCount;
    private String videoPath;
    public static int MODE_NORMAL = 1;
    public static int MODE_VIDEO = 2;

    /**
     * MODE_NORMAL shows a delete button on each image; MODE_VIDEO hides them and follows its own
     * rules in getItemViewType and getItemCount.
     */
    private int mode = MODE_NORMAL;

    /**
     * When true, the normal layout has no picker cell, so images start at position 0 instead of 1.
     */
    private boolean readOnly;

    public UploadAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * Image positions given to these callbacks are already indices into imagePaths, not adapter
     * positions.
     */
    public interface OnUploadListener {

        void onAddClick();

        void onImageClick(List<String> images, int position);

        void onImageDelete(int position);

        void onRecordClick();

        void onVideoClick();

        void onVideoPlay(String videoPath);

        void onVideoDeleteClick();
    }

    private UploadAdapter() {

    }

    public UploadAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's; the bind code loads images through
        // this one.
        context = parent.getContext();
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false);
            return new ImageViewHolder(itemView);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_grid_image_add, parent, false);
            return new AddViewHolder(itemView);
        } else if (viewType == 4) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_grid_video, parent, false);
            return new VideoViewHolder(itemView);
        } else if (viewType == 3) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_grid_picker, parent, false);
            return new PickerViewHolder(itemView);
        }
        // Any view type other than the four getItemViewType returns gives null.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 1) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            imageHolder.deleteButton.setVisibility(mode == MODE_NORMAL ? View.VISIBLE : View.GONE);
            if (imagePaths.size() > 0) {
                // In editable layouts the index is position minus one because the picker holds
                // position 0; with two images, positions 1 and 2 load imagePaths[0] and [1].
                Glide.with(context).load(imagePaths.get(readOnly ? position : position - 1)).into(imageHolder.image);
            }
            // The captured position stays correct because every data change calls
            // notifyDataSetChanged, which rebinds all cells.
            imageHolder.image.setOnClickListener(view -> {
                onImageClick(position, view);
            });
            imageHolder.deleteButton.setOnClickListener(view -> {
                onImageDeleteClick(position, view);
            });
        } else if (getItemViewType(position) == 2) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            // Shows a count such as 3/9 once images exist, otherwise a fixed add label.
            addViewHolder.countText.setText(imagePaths.size() > 0 ? imagePaths.size() + "/" + maxCount : "添加图片");
            addViewHolder.icon.setOnClickListener(view -> {
                onAddClick(view);
            });
        } else if (getItemViewType(position) == 3) {
            PickerViewHolder pickerHolder = (PickerViewHolder) holder;
            pickerHolder.icon.setOnClickListener(view -> {
                onRecordClick(view);
            });
        } else if (getItemViewType(position) == 4) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            // With a video set, Glide loads its cover and the play icon shows, while delete stays
            // hidden in MODE_VIDEO; without one, a placeholder drawable shows and both controls
            // are hidden.
            if (!TextUtils.isEmpty(videoPath)) {
                Glide.with(context).load(videoPath).into(videoHolder.cover);
                videoHolder.deleteButton.setVisibility(mode == MODE_VIDEO ? View.GONE : View.VISIBLE);
                videoHolder.playIcon.setVisibility(View.VISIBLE);
            } else {
                Glide.with(context).load(R.drawable.upload_video).into(videoHolder.cover);
                videoHolder.deleteButton.setVisibility(View.GONE);
                videoHolder.playIcon.setVisibility(View.GONE);
            }
            videoHolder.cover.setOnClickListener(view -> {
                onVideoAreaClick(view);
            });
            videoHolder.deleteButton.setOnClickListener(view -> {
                onVideoDeleteClick(view);
            });
        }
    }

    private void onImageClick(int position, View view) {
        if (listener == null) return;
        listener.onImageClick(imagePaths, readOnly ? position : position - 1);
    }

    private void onImageDeleteClick(int position, View view) {
        if (listener == null) return;
        listener.onImageDelete(readOnly ? position : position - 1);
    }

    private void onAddClick(View view) {
        if (listener == null) return;
        listener.onAddClick();
    }

    private void onRecordClick(View view) {
        if (listener == null) return;
        listener.onRecordClick();
    }

    private void onVideoAreaClick(View view) {
        if (listener == null) return;
        // A cover tap plays the set video, or asks the listener to pick one when none is set.
        if (!TextUtils.isEmpty(videoPath)) {
            listener.onVideoPlay(videoPath);
        } else {
            listener.onVideoClick();
        }
    }

    private void onVideoDeleteClick(View view) {
        if (listener == null) return;
        listener.onVideoDeleteClick();
    }

    // View types: 1 image, 2 add button, 3 picker, 4 video
    @Override
    public int getItemViewType(int position) {
        // In MODE_VIDEO, position 0 is an image when any exist and the video slot otherwise; later
        // positions are all images when no video is set, else images below imagePaths.size() and
        // the video after them.
        if (this.mode == MODE_VIDEO) {
            if (position == 0) {
                return imagePaths.size() > 0 ? 1 : 4;
            }
            else {
                if (TextUtils.isEmpty(videoPath)) return 1;
                return position < imagePaths.size() ? 1 : 4;
            }
        }
        // Normal editable layout with n images below maxCount puts the picker at 0, images at
        // 1..n, add at n+1 and video at n+2; with n=2 and max 9 the types are 3,1,1,2,4. Read-only
        // has no picker: images at 0..n-1, add at n, video at n+1.
        if (position == 0) {
            if (readOnly) {
                return imagePaths.size() > 0 ? 1 : 2;
            }
            return 3;
        }
        // A full list has no add cell, so the cell after the images is the video slot.
        if (imagePaths.size() == maxCount) {
            return position < (readOnly ? maxCount : maxCount + 1) ? 1 : 4;
        }
        if (position == (readOnly ? imagePaths.size() : imagePaths.size() + 1)) {
            return 2;
        }
        return position < (readOnly ? imagePaths.size() : imagePaths.size() + 1) ? 1 : 4;
    }

    @Override
    public int getItemCount() {
        if (mode == MODE_VIDEO) {
            // Images, one extra cell unless read-only, plus one more when a video is set.
            return imagePaths.size() + (readOnly ? 0 : 1) + (TextUtils.isEmpty(videoPath) ? 0 : 1);
        }

        // Normal count is images + picker + video, plus the add cell while below maxCount, minus
        // the picker when read-only; 2 of 9 editable gives 5.
        if (imagePaths.size() == maxCount) {
            return imagePaths.size() + (readOnly ? 1 : 2);
        }
        return imagePaths.size() + (readOnly ? 2 : 3);
    }

    public void setData(List<String> images) {
        // Keeps the caller's list reference; assignment does not copy it.
        imagePaths = images;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list; null or empty input only triggers a refresh.
     */
    public void addImages(List<String> images) {
        if (images != null && images.size() > 0) {
            imagePaths.addAll(images);
        }
        notifyDataSetChanged();
    }

    /**
     * position is an imagePaths index, as delivered by onImageDelete, not an adapter position.
     */
    public void removeImage(int position) {
        imagePaths.remove(position);
        notifyDataSetChanged();
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh; the new limit applies at the next notify.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setListener(OnUploadListener listener) {
        this.listener = listener;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        notifyDataSetChanged();
    }

    /**
     * Child views are looked up once per inflated cell and reused on each bind.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView deleteButton;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }

    static class AddViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView countText;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_add);
            countText = itemView.findViewById(R.id.tv_count);
        }
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        ImageView deleteButton;
        ImageView playIcon;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_video);
            deleteButton = itemView.findViewById(R.id.iv_delete_video);
            playIcon = itemView.findViewById(R.id.tv_play);
        }
    }

    static class PickerViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        public PickerViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_record);
        }
    }
}
