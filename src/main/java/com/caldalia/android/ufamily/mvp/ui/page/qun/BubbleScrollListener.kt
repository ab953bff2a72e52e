package com.caldalia.android.ufamily.mvp.ui.page.qun

/**
 * What a BubbleScroller reports (missing from the tree; written with the members its callers use):
 * a section tapped, or reached while dragging along the bar (with the touch's fraction of the bar).
 */
interface BubbleScrollListener {
    fun onSectionSelected(position: Int)

    fun onSectionScrolled(pos: Float, position: Int)
}
