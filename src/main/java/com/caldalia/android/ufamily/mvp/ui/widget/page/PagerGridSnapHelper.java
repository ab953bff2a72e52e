/*
 * Snaps a RecyclerView driven by PagerGridLayoutManager in response to flings. onFling checks the
 * fling speed against PagerGridLogger's threshold, findTargetSnapPosition picks a target from the
 * manager's b() or c() by direction, and a PagerGridSmoothScroller moves there; the final offset
 * comes from the manager's i(). attachToRecyclerView must run before onFling, since onFling reads
 * the stored RecyclerView.
 */
package com.caldalia.android.ufamily.mvp.ui.widget.page;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class PagerGridSnapHelper extends SnapHelper {

    private RecyclerView recyclerView;


    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        // Stored only after super succeeds; super throws IllegalStateException if another fling
        // listener is already set. Passing null clears the field.
        this.recyclerView = recyclerView;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {

        if (layoutManager instanceof PagerGridLayoutManager) {
            return ((PagerGridLayoutManager) layoutManager).d();
        }
        return null;
    }


    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

        PagerGridLogger.logError("findTargetSnapPosition, velocityX = " + velocityX + ", velocityY" + velocityY);
        // Stays -1, RecyclerView.NO_POSITION, when the manager is of another type or the speed is
        // within the threshold.
        int targetSnapPosition = -1;

        if (layoutManager != null && layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
            // Horizontal scrolling is checked first, so velocityY is ignored for a horizontal
            // manager. Example with the threshold 1000: velocityX 1500 picks b(), -1500 picks c(),
            // 800 leaves -1.
            if (manager.canScrollHorizontally()) {
                if (velocityX > PagerGridLogger.getMinFlingVelocity()) {
                    targetSnapPosition = manager.b();
                } else if (velocityX < -PagerGridLogger.getMinFlingVelocity()) {
                    targetSnapPosition = manager.c();
                }
            } else if (manager.canScrollVertically()) {
                if (velocityY > PagerGridLogger.getMinFlingVelocity()) {
                    targetSnapPosition = manager.b();
                } else if (velocityY < -PagerGridLogger.getMinFlingVelocity()) {
                    targetSnapPosition = manager.c();
                }
            }
        }

        PagerGridLogger.logError("findTargetSnapPosition, target = " + targetSnapPosition);
        return targetSnapPosition;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int position = layoutManager.getPosition(targetView);
        PagerGridLogger.logError("findTargetSnapPosition, pos = " + position);
        int[] out = new int[2];
        if (layoutManager instanceof PagerGridLayoutManager) {
            // Other managers get {0, 0}, meaning no further scroll.
            out = ((PagerGridLayoutManager) layoutManager).i(position);
        }
        return out;
    }

    @Override
    protected LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        // Returning null makes snapFromFling report the fling as not handled.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        PagerGridSmoothScroller pagerGridSmoothScroller = new PagerGridSmoothScroller(recyclerView);
        return pagerGridSmoothScroller;
    }

    private boolean snapFromFling(@NonNull RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return false;
        }

        RecyclerView.SmoothScroller smoothScroller = createSnapScroller(layoutManager);
        if (smoothScroller == null) {
            return false;
        }

        // No target means RecyclerView handles the fling normally.
        int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (targetPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        smoothScroller.setTargetPosition(targetPosition);
        // Returning true tells RecyclerView the fling is consumed.
        layoutManager.startSmoothScroll(smoothScroller);
        return true;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        // recyclerView is null unless attachToRecyclerView ran first.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return false;
        }
        int minFlingVelocity = PagerGridLogger.getMinFlingVelocity();
        PagerGridLogger.logError("minFlingVelocity = " + minFlingVelocity);
        // Either axis above the threshold is enough, and the && short-circuit skips snapFromFling
        // for slow flings; for example velocities (300, -1200) pass because of the Y speed.
        return (Math.abs(velocityY) > minFlingVelocity || Math.abs(velocityX) > minFlingVelocity)
                && snapFromFling(layoutManager, velocityX, velocityY);
    }


}
