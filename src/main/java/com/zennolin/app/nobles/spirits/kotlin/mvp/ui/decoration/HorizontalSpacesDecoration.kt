/*
 * Adds horizontal gaps to RecyclerView items: the item at position 0 gets spacing on both sides,
 * and every other item gets it only on its right.
 */
package com.zennolin.app.nobles.spirits.kotlin.mvp.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacesDecoration: RecyclerView.ItemDecoration() {

    private var spacing = 0;

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // With no adapter, the middle test compares against null and fails, so those items take
        // the else branch.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.right = spacing;
            outRect.left = spacing;
        } else if (parent.getChildLayoutPosition(view) == parent.adapter?.itemCount?.minus(1)) {
            outRect.right = spacing;
        } else {
            outRect.right = spacing;
        }
    }

}
