/*
 * A pager adapter that binds each PhotoItem's path to a zoomable PhotoView. It turns the view's
 * tap and drag callbacks into PreviewListener calls to the host screen. Holders are inflated from
 * jbrowse_item_layout and bound per position through the recycling base adapter.
 */
package com.caldalia.android.ufamily.mvp.browse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.browse.util.PhotoLoader;
import com.caldalia.android.ufamily.mvp.browse.zoonview.PhotoAttacher;
import com.caldalia.android.ufamily.mvp.browse.zoonview.PhotoView;
import com.caldalia.android.ufamily.mvp.browse.zoonview.ViewHolderRecyclingPagerAdapter;

import java.util.List;

public class PhotoPreviewAdapter extends ViewHolderRecyclingPagerAdapter<PhotoPreviewAdapter.PhotoViewHolder, PhotoItem> {

    private PreviewListener listener;

    public PhotoPreviewAdapter(Activity activity, List<PhotoItem> photoItems, PreviewListener listener) {
        super(activity, photoItems);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        // The path picks the loader. One starting with http is loaded as a URL, one that parses as
        // an integer is treated as a resource id, and anything else is a local file. For example,
        // "42" loads a resource, while "/sdcard/a.jpg" hits NumberFormatException and falls
        // through to loadLocal.
        String path = getDataList().get(position).getPhotoPath();
        if (path.startsWith("http")) {
            PhotoLoader.loadUrl(path, "", holder.photoView, null);
        } else {
            try {
                PhotoLoader.loadResource(Integer.valueOf(path), "", holder.photoView, null);
            } catch (NumberFormatException e) {
                PhotoLoader.loadLocal(path, holder.photoView, true);
            }
        }
        // Both a tap on the item frame and a tap on the photo itself end in onTap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTap();
            }
        });
        holder.photoView.setOnPhotoTapListener(new PhotoAttacher.PhotoTapListener() {

            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (null != listener) {
                    listener.onTap();
                }
            }
        });
        holder.photoView.setOnViewDragListener(new PhotoAttacher.ViewDragListener() {
            @Override
            public void onDrag(float dx, float dy) {
                // A drag reaches the listener only while the photo is at about its base zoom
                // (scale at most 1.01) and the vertical move is over 30. A zoomed photo therefore
                // pans instead, and small movements are ignored.
                if (null != listener && holder.photoView.getScale() <= 1.01f && Math.abs(dy) > 30) {
                    listener.onDrag(dx, dy);
                }
            }

            @Override
            public void onDragEnd() {
                if (null != listener) {
                    listener.onDragEnd();
                }
            }
        });
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.jbrowse_item_layout, null);
        return new PhotoViewHolder(view);
    }

    static class PhotoViewHolder extends ViewHolderRecyclingPagerAdapter.RCViewHolder {
        PhotoView photoView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photoView);
            ImageView hot = itemView.findViewById(R.id.iv_hot);
        }
    }

    /**
     * Callbacks the host implements. onDrag receives the drag deltas only after the zoom and
     * distance filter in onBindViewHolder.
     */
    public interface PreviewListener {
        //判断是否单击
        void onTap();

        void onDrag(float x, float y);

        void onDragEnd();
    }

}
