package com.zennolin.app.nobles.spirits.kotlin.mvp.ui.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A plain divider line between the rows of a list: [dividerHeight] pixels after each row, drawn
 * with [drawable] when one is given, otherwise filled with [dividerColor]. [orientation] is
 * LinearLayoutManager.VERTICAL (a line under each row) or HORIZONTAL (a line after each column).
 */
class RecycleViewDivide(
    private val orientation: Int,
    private val drawable: Drawable?,
    private val dividerHeight: Int,
    dividerColor: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight)
        } else {
            outRect.set(0, 0, dividerHeight, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                val top = child.bottom + params.bottomMargin
                draw(c, parent.paddingLeft, top, parent.width - parent.paddingRight, top + dividerHeight)
            } else {
                val left = child.right + params.rightMargin
                draw(c, left, parent.paddingTop, left + dividerHeight, parent.height - parent.paddingBottom)
            }
        }
    }

    private fun draw(c: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(c)
        } else {
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
    }
}
