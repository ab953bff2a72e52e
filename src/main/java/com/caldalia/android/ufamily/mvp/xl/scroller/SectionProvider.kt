package com.caldalia.android.ufamily.mvp.xl.scroller

/**
 * The sections a BubbleScroller shows (missing from the tree; written with the members its
 * callers use): each section's title, their count and each one's weight (how many rows it holds).
 */
interface SectionProvider {
    fun getSectionTitle(position: Int): String

    fun getSectionCount(): Int

    fun getSectionWeight(section: Int): Int
}
