/*
 * Works in two passes: getItemOffsets reserves a gap under each row except the last, and onDraw
 * paints the line into that gap. Both passes count against the adapter's item count, so they agree
 * on which row is last.
 */
package com.caldalia.android.ufamily.mvp.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A thin light-grey line under every row but the last, inset 15dp on both sides (fee detail rows).
 */
public class PayFeeItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    /**
     * The line is 1 pixel thick, not 1dp.
     */
    private final int height = 1;
    private final int inset = SizeUtils.dp2px(15);

    public PayFeeItemDecoration() {
        paint.setColor(0xFFEEEEEE);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items, positions 0 to 3 get 1px below them and position 4 gets none.
        outRect.set(0, 0, 0, position < count - 1 ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skips the same last row that got no gap, so the line never draws past the list's
            // end.
            if (parent.getChildAdapterPosition(child) >= count - 1) continue;
            // The line starts at the child's bottom edge, which is the top of the reserved gap.
            int top = child.getBottom();
            c.drawRect(parent.getPaddingLeft() + inset, top, parent.getWidth() - parent.getPaddingRight() - inset, top + height, paint);
        }
    }
}
