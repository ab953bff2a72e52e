package com.caldalia.android.ufamily.mvp.xl.scroller

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.caldalia.android.ufamily.mvp.ui.page.qun.BubbleScrollListener

/**
 * A vertical bar of section titles beside a list (missing from the tree; written with the members
 * its callers use). Each title takes a share of the bar's height by its section's weight; a tap
 * reports the section under it, a drag each section it passes; the current section is drawn
 * highlighted.
 */
class BubbleScroller @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var listener: BubbleScrollListener? = null
    private var sections: SectionProvider? = null
    private var currentSection = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    fun setScrollerListener(listener: BubbleScrollListener) {
        this.listener = listener
    }

    fun setSectionScrollAdapter(provider: SectionProvider) {
        sections = provider
        invalidate()
    }

    fun setCurrentSection(section: Int) {
        currentSection = section
        invalidate()
    }

    private fun totalWeight(provider: SectionProvider): Int =
        (0 until provider.getSectionCount()).sumOf { provider.getSectionWeight(it) }

    /** The section at a height of the bar, by the sections' weights. */
    private fun sectionAt(y: Float): Int {
        val provider = sections ?: return -1
        val total = totalWeight(provider)
        if (total == 0 || height == 0) return -1
        val target = y.coerceIn(0f, height - 1f) / height * total
        var end = 0
        for (i in 0 until provider.getSectionCount()) {
            end += provider.getSectionWeight(i)
            if (target < end) return i
        }
        return provider.getSectionCount() - 1
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val section = sectionAt(event.y)
        if (section < 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> if (section != currentSection || event.actionMasked == MotionEvent.ACTION_DOWN) {
                setCurrentSection(section)
                listener?.onSectionScrolled(event.y / height, section)
            }
            MotionEvent.ACTION_UP -> {
                setCurrentSection(section)
                listener?.onSectionSelected(section)
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val provider = sections ?: return
        val total = totalWeight(provider)
        if (total == 0) return
        var top = 0f
        for (i in 0 until provider.getSectionCount()) {
            val share = height * provider.getSectionWeight(i).toFloat() / total
            paint.color = if (i == currentSection) Color.parseColor("#3492FD") else Color.parseColor("#666666")
            canvas.drawText(provider.getSectionTitle(i), width / 2f, top + share / 2 + paint.textSize / 3, paint)
            top += share
        }
    }
}
