/*
 * Shows one image of the browser, fitted and centred, and passes its gesture work to a
 * PhotoAttacher built on this view; the listener setters and getScale only forward to that
 * attacher.
 */
package com.caldalia.android.ufamily.mvp.browse.zoonview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image browser's picture: an ImageView whose taps and drags are reported through its
 * PhotoAttacher.
 */
public class PhotoView extends AppCompatImageView {
    private final PhotoAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        // Created last, once the view and its scale type are set up, and bound to this one view
        // since the field is final.
        attacher = new PhotoAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoAttacher.PhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    public void setOnViewDragListener(PhotoAttacher.ViewDragListener listener) {
        attacher.setOnViewDragListener(listener);
    }

    public float getScale() {
        return attacher.getScale();
    }
}
