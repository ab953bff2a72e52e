/*
 * Pads horizontal RecyclerView items: with spacing at 0, the first item gets 26 pixels on its
 * left, the last gets 26 on its right, and middle items get none.
 */
package com.zennolin.app.nobles.spirits.kotlin.mvp.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacesItemDecoration : RecyclerView.ItemDecoration() {
    private var spacing = 0
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // With a single item, position 0 matches here first, so that item gets only the left extra
        // and not the right one.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = spacing + 26
            outRect.right = spacing
        } else if (parent.getChildLayoutPosition(view) == parent.adapter?.itemCount?.minus(1)) {
            outRect.right = spacing + 26
        } else {
            outRect.right = spacing
        }
    }
}
