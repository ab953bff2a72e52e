/*
 * Registers itself as the ImageView's touch listener and classifies each touch sequence as either
 * a tap or a drag. Down records the raw screen position and clears the drag flag. A move more than
 * 10 pixels from that point on either axis sets the flag, and from then on every move reports its
 * offset. Up or cancel then ends the drag, while an up that never dragged reports the touch as a
 * fraction of the view's width and height.
 */
package com.caldalia.android.ufamily.mvp.browse.zoonview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * The touch handling of a PhotoView: a tap (a touch that hardly moves) goes to the tap listener,
 * a moving touch to the drag listener as its offset from where it started, and its end to
 * onDragEnd. The picture is shown unzoomed (scale 1).
 */
public class PhotoAttacher implements View.OnTouchListener {
    /**
     * Measured in raw pixels on each axis separately; the touch must move strictly beyond this to
     * count as a drag.
     */
    private static final float TAP_SLOP = 10f;

    public interface PhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface ViewDragListener {
        void onDrag(float dx, float dy);

        void onDragEnd();
    }

    private final ImageView imageView;
    private PhotoTapListener tapListener;
    private ViewDragListener dragListener;
    private float downX;
    private float downY;
    private boolean dragging;

    public PhotoAttacher(ImageView imageView) {
        this.imageView = imageView;
        // Setting the listener here replaces any touch listener the ImageView already had.
        imageView.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(PhotoTapListener listener) {
        tapListener = listener;
    }

    public void setOnViewDragListener(ViewDragListener listener) {
        dragListener = listener;
    }

    /**
     * Always 1, since this class never scales the picture.
     */
    public float getScale() {
        return 1f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so offsets stay correct even when
                // the view itself is moved by the drag listener.
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                // Returning true on down is what lets this listener receive the rest of the
                // sequence.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // The dragging check keeps small moves reporting once a drag has started. For
                // example, a move to (12, 3) from the down point passes the slop on x, and a later
                // move back to (4, 2) is still reported.
                if (dragging || Math.abs(dx) > TAP_SLOP || Math.abs(dy) > TAP_SLOP) {
                    dragging = true;
                    if (dragListener != null) {
                        dragListener.onDrag(dx, dy);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (dragListener != null) {
                        dragListener.onDragEnd();
                    }
                } else if (tapListener != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Sizes are floored at 1 so a view with zero size causes no division by zero.
                    // For example, a tap at (50, 150) on a 200×300 view reports (0.25, 0.5).
                    float width = Math.max(1, imageView.getWidth());
                    float height = Math.max(1, imageView.getHeight());
                    tapListener.onPhotoTap(imageView, event.getX() / width, event.getY() / height);
                }
                // Cleared here as well, so no state carries over if the next sequence begins
                // without a down event.
                dragging = false;
                return true;
            default:
                // Other actions, such as a second finger going down, are not consumed.
                return false;
        }
    }
}
