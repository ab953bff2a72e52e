/*
 * Adds spacing to a list along its scroll direction, using raw pixels; no dp conversion happens
 * here.
 */
package com.caldalia.android.ufamily.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space pixels after each item but the last, and edge pixels before the first.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int edge;

    public SpaceItemDecoration(int space) {
        // edge defaults to 0, which gives gaps between items only.
        this(space, 0);
    }

    public SpaceItemDecoration(int space, int edge) {
        this.space = space;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // A horizontal layout puts the offsets on the left and right; anything else, including no
        // layout manager, uses top and bottom.
        boolean horizontal = parent.getLayoutManager() != null && parent.getLayoutManager().canScrollHorizontally();
        // Example, vertical list with space 10, edge 4 and 3 items: item 0 gets top 4 and bottom
        // 10, item 1 gets bottom 10, and item 2 gets nothing.
        int after = position < count - 1 ? space : 0;
        int before = position == 0 ? edge : 0;
        if (horizontal) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
