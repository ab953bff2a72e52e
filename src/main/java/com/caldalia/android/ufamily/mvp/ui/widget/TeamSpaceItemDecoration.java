package com.caldalia.android.ufamily.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space pixels to the right of and below every item, so flowing tags keep apart in both
 * directions.
 */
public class TeamSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public TeamSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, space, space);
    }
}
