package com.caldalia.android.ufamily.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Spaces the cells of a grid: columnSpace dp between columns and rowSpace dp between rows, none on
 * the outer edges.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int columnSpace;
    private final int rowSpace;

    public GridSpaceItemDecoration(int columnSpace, int rowSpace) {
        this.columnSpace = SizeUtils.dp2px(columnSpace);
        this.rowSpace = SizeUtils.dp2px(rowSpace);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spans = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % spans;
        // Each cell gives up the same share of the column gaps, so the cells stay equally wide.
        int left = column * columnSpace / spans;
        int right = columnSpace - (column + 1) * columnSpace / spans;
        outRect.set(left, position < spans ? 0 : rowSpace, right, 0);
    }
}
