/*
 * CoordinatorLayout behavior that lets the user pull an AppBarLayout past its laid-out height,
 * enlarging the iv_zoom image and stretching the bar's bottom. onLayoutChild records the bar
 * height and the image. onNestedPreScroll turns touch drags into zoom changes through applyZoom,
 * both growing and shrinking. onStopNestedScroll calls restoreZoom, which snaps back or animates
 * back depending on the scrolling flag: onStartNestedScroll sets it and a fast fling clears it.
 */
package com.caldalia.android.ufamily.mvp.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.caldalia.android.ufamily.R;

public class AppbarZoomBehavior extends AppBarLayout.Behavior {

    private ImageView zoomImage;
    /**
     * Bar height from the last layout pass; zooming moves the bar's bottom down from this value,
     * and restoring returns it here.
     */
    private int initialHeight;
    private int imageHeight;
    /**
     * Accumulated pull distance in pixels, clamped to 0..500.
     */
    private float scrollOffset;
    private float scale;
    /**
     * Bottom the bar was last stretched to, used as the start point of the restore animation.
     */
    private int expandedBottom;
    private boolean scrolling;
    ValueAnimator animator;

    public AppbarZoomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turning off child clipping lets the scaled image draw past the bar's bounds. This runs on
     * every layout pass. Without an iv_zoom child, zoomImage stays null and the zoom branches of
     * onNestedPreScroll never run.
     */
    private void setupZoomView(AppBarLayout abl) {
        abl.setClipChildren(false);
        initialHeight = abl.getHeight();
        zoomImage = (ImageView) abl.findViewById(R.id.iv_zoom);
        if (zoomImage != null)
            imageHeight = zoomImage.getHeight();
    }

    /**
     * Does nothing unless a pull is in progress. zoomImage is non-null here because scrollOffset
     * only becomes positive inside applyZoom, which is only reached when an image exists.
     */
    private void restoreZoom(final AppBarLayout abl) {
        if (scrollOffset > 0) {
            scrollOffset = 0;
            if (!scrolling) {
                ViewCompat.setScaleX(zoomImage, 1);
                ViewCompat.setScaleY(zoomImage, 1);
                abl.setBottom(initialHeight);
            } else {
                // Animates from the current scale to 1 over 220 ms, with the bottom following the
                // animated fraction. For example, from expandedBottom 640 to initialHeight 600,
                // the bottom is 620 when the fraction is 0.5.
                animator = ValueAnimator.ofFloat(scale, 1).setDuration(220);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        ViewCompat.setScaleX(zoomImage, value);
                        ViewCompat.setScaleY(zoomImage, value);
                        abl.setBottom((int) (expandedBottom - (expandedBottom - initialHeight) * animation.getAnimatedFraction()));
                    }
                });
                animator.start();
            }
        }
    }
    /**
     * A negative dy (pulling down) adds to the offset, and scale is offset/500 + 1, so it runs
     * from 1 to 2. For a 100 px pull the scale is 1.2, and with imageHeight 400 the bottom moves
     * down by 200 × 0.2 = 40 px.
     */
    private void applyZoom(AppBarLayout abl, int dy) {
        scrollOffset += -dy;
        scrollOffset = Math.max(0, Math.min(scrollOffset, 500));
        scale = Math.max(1, scrollOffset / 500 + 1);
        ViewCompat.setScaleX(zoomImage, scale);
        ViewCompat.setScaleY(zoomImage, scale);
        expandedBottom = initialHeight + (int) (imageHeight / 2 * (scale - 1f));
        abl.setBottom(expandedBottom);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        setupZoomView(abl);
        return handled;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, final AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        // A downward touch drag while the bar is fully shown or already stretched grows the zoom;
        // dy is not consumed, and the default behavior is skipped for it.
        if (zoomImage != null && child.getBottom() >= initialHeight && dy < 0
                && type == ViewCompat.TYPE_TOUCH) {
            applyZoom(child, dy);
        } else if (zoomImage != null && child.getBottom() > initialHeight && dy > 0
                && type == ViewCompat.TYPE_TOUCH) {
            // An upward drag while stretched consumes the whole dy, so the content does not scroll
            // while the zoom shrinks.
            consumed[1] = dy;
            applyZoom(child, dy);
        } else if (animator == null || !animator.isRunning()) {
            // Reached for non-touch scrolls or when no zoom applies. It is skipped entirely while
            // a restore animation runs, so the default behavior does not move the bar then.
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child,
                                       View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Accepts every nested scroll regardless of axis and marks it as a drag, so the later
        // restore animates unless a fast fling clears the flag.
        scrolling = true;
        return true;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout,
                                   AppBarLayout child, View target, int type) {
        // Once scrolling stops, reset zoom.
        restoreZoom(child);
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout parent, AppBarLayout child,
                                    View target, float velocityX, float velocityY) {
        // Clearing the flag makes restoreZoom snap back immediately when the scroll stops.
        if (velocityY > 100) {  // fast fling: reset zoom without animation
            scrolling = false;
        }
        return super.onNestedPreFling(parent, child, target, velocityX, velocityY);
    }
}
