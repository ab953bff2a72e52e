/*
 * Places child views left to right and wraps to a new row when the next one would not fit, as in a
 * tag cloud. XML attributes, read once in init, set the spacing and the label background style.
 * setLabels inflates one TextView per string and adds each as a child. onMeasure counts rows to
 * report a height, and onLayout then positions the children row by row using the spacing values.
 */
package com.caldalia.android.ufamily.mvp.ui.widget.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caldalia.android.ufamily.R

class LineBreakLayout(context:Context,  attr:AttributeSet) :ViewGroup(context,  attr){
    //水平边距
    private var horizontalSpacing = 10

    //竖直边距
    private var verticalSpacing = 10

    /**
     * Keeps the list last passed to setLabels. Layout works from the child views, not from this
     * list.
     */
    private var labels: List<String?> = ArrayList()

    //标签样式，为 1 时使用另一种背景
    private var labelStyle = 0

    /**
     * Children are only appended, and existing ones are not removed, so a second call adds to the
     * labels already shown.
     */
    fun setLabels(labels: MutableList<String>){
        this.labels = labels
        if(labels.isNotEmpty()){
            for(label in this.labels){
                val textView = LayoutInflater.from(
                    context).inflate(R.layout.item_community_social_activity_label,
                    null) as TextView
                // This background is replaced by whichever branch below runs, according to
                // labelStyle.
                textView.background = ContextCompat.getDrawable(context, R.drawable.activity_label_bg)
                if(labelStyle == 1){
                    textView.background = ContextCompat.getDrawable(context, R.drawable.recored_label_bg)
                } else {
                    textView.background = ContextCompat.getDrawable(context, R.drawable.activity_label_bg)
                }
                textView.text = label
                this.addView(textView)
            }
        }
    }

    init {
        // The property initializers above run before this block, so 10 px and style 0 remain the
        // defaults when an attribute is absent.
        val array = context.obtainStyledAttributes(attr, R.styleable.LineBreakLayout)
        horizontalSpacing = array.getDimensionPixelSize(
            R.styleable.LineBreakLayout_hSpacing, horizontalSpacing)
        verticalSpacing = array.getDimensionPixelSize(
            R.styleable.LineBreakLayout_vSpacing, verticalSpacing)
        labelStyle = array.getInt(R.styleable.LineBreakLayout_labelStyle, 0)
        // The TypedArray has to be recycled after reading so it can be returned to the system
        // pool.
        array.recycle()
    }

    /**
     * Uses a running right edge per row. With width 300, spacing 10 and three children 120 wide,
     * the first spans 0–120, the second spans 130–250, and the third makes the sum 380 > 290, so
     * it wraps to row 1 at 0–120.
     */
    override fun onLayout(changed:Boolean, l:Int, t:Int, r:Int, b:Int) {
        var accumlatedWidth = 0
        var row = 0
        val count = this.childCount
        for(i in 0 until count){
            val child = getChildAt(i)
            val width = child.measuredWidth
            val height = child.measuredHeight
            accumlatedWidth += width
            var right = accumlatedWidth
            // Row offsets are computed from the current child's height, so the rows line up only
            // when all children are equally tall.
            var bottom = height * (row + 1) + verticalSpacing * row
            // Compares against this view's own width, r - l.
            if(accumlatedWidth > r - l - horizontalSpacing){
                ++row
                right = width
                bottom = height * (row + 1) + verticalSpacing * row
                accumlatedWidth = width
            }
            // A gap is added after every child so that the next child starts one spacing further
            // right.
            accumlatedWidth += horizontalSpacing
            val left = right - width
            val top = bottom - height
            child.layout(left, top, right, bottom)
        }
    }

    override fun onMeasure(widthMeasureSpec:Int,  heightMeasureSpec:Int) {
        // The children are measured first, because the row count below reads their measuredWidth.
        this.measureChildren(widthMeasureSpec, heightMeasureSpec)
        val h = View.MeasureSpec.getMode(heightMeasureSpec)
        // Despite the name, this is the height size from the height spec, and it is kept as the
        // height when the mode matches the tested value.
        val wsize = View.MeasureSpec.getSize(heightMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        var hsize = wsize
        if(h != 1073741824){
            val count = this.childCount
            // With no children the height is 0, which also keeps getChildAt(0) below from being
            // reached.
            if(count <= 0){
                hsize = 0
            } else {
                // Counts rows, starting at one.
                var lineWidth = 1
                var availableLineWidth = widthSize
                for(i in 0 until count){
                    val child = getChildAt(i)
                    val childWidth = child.measuredWidth
                    // With width 300, spacing 10 and children 120 wide, the first child leaves 170
                    // and the second leaves 40, so the third opens row 2 with 170 left.
                    if(availableLineWidth - horizontalSpacing >= childWidth){
                        availableLineWidth -= childWidth
                    } else {
                        ++lineWidth
                        availableLineWidth = widthSize - childWidth
                    }
                    availableLineWidth -= horizontalSpacing
                }
                // Every row is assumed to be as tall as the first child. For 2 rows of height 40
                // with spacing 10, the height is 90.
                val childHeight = getChildAt(0).measuredHeight
                hsize = childHeight * lineWidth + verticalSpacing * (lineWidth - 1)
            }
        }
        // The width always takes the spec size, whatever the mode.
        this.setMeasuredDimension(widthSize, hsize)
    }
}
