package com.caldalia.android.ufamily.mvp.xl.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays a horizontal row of avatars over one another: each one after the first is pulled 35 pixels
 * onto the one before it (the overlapping avatar rows of the group pages, as in MessageQunAdapter).
 */
class ImageOffsetDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.set(-35, 0, 0, 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
