/*
 * Arranges children left to right in rows and wraps when the next child would exceed the content
 * width; each row vertically centers children of different heights. onMeasure rebuilds the lines
 * list on every pass, and onLayout only walks those lines, so layout depends on the latest
 * measure. At most 30 lines are kept; children past that point are not placed in any line and so
 * are not laid out.
 */
package com.caldalia.android.ufamily.mvp.ui.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流动布局
 * 支持每个item大小不一样
 */

public class FlowLayout extends ViewGroup {
    //水平间距
    private int horizontalSpacing = 6;
    //垂直间距
    private int verticalSpacing = 6;

    /**
     * Filled by onMeasure and read by onLayout. currentLine and currentLineWidth track the row
     * being filled, and that width includes the spacing after each child.
     */
    private List<Line> lines = new ArrayList<>();
    private Line currentLine;
    private int currentLineWidth;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @return boolean 是否允许继续添加新的行
     */
    private boolean startNewLine() {
        // Stores the current line, then starts an empty one unless 30 lines are stored; returning
        // false tells onMeasure to stop placing children.
        lines.add(currentLine);
        if (lines.size() < 30) {
            currentLine = new Line();
            currentLineWidth = 0;
        } else {
            return false;
        }
        return true;
    }

    private void reset() {
        lines.clear();
        currentLine = new Line();
        currentLineWidth = 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            line.layoutViews(left, top);
            top = top + line.height + verticalSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecModel = MeasureSpec.getMode(heightMeasureSpec);
        // Content size after padding; each child is measured against the full content width, not
        // the room left in the row.
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        reset();

        int childCount = getChildCount();
        int viewSpecModel;
        int widthToUse = widthSpecSize;
        int heightToUse = heightSpecSize;
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) {
                continue;
            }

            // EXACTLY is relaxed to AT_MOST so children can be smaller than the content area;
            // other modes pass through.
            if (widthSpecModel == MeasureSpec.EXACTLY) {
                viewSpecModel = MeasureSpec.AT_MOST;
            } else {
                viewSpecModel = widthSpecModel;
            }
            int viewWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthToUse, viewSpecModel);

            if (heightSpecModel == MeasureSpec.EXACTLY) {
                viewSpecModel = MeasureSpec.AT_MOST;
            } else {
                viewSpecModel = heightSpecModel;
            }
            int viewHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightToUse, viewSpecModel);
            view.measure(viewWidthMeasureSpec, viewHeightMeasureSpec);

            if (this.currentLine == null) {
                this.currentLine = new Line();
            }

            int viewWidth = view.getMeasuredWidth();
            // Example with content width 100, spacing 6 and widths 40, 40, 30: the first two fit,
            // with running width 46 then 92. The third would reach 122, so it opens a new row with
            // running width 36.
            if (widthSpecSize < currentLineWidth + viewWidth) {
                //放不下，换行
                boolean newLine = startNewLine();
                if (!newLine) {
                    // When the limit is hit here, the view that did not fit is left out of every
                    // line.
                    break;
                }
                this.currentLine.addView(view);
                currentLineWidth += view.getMeasuredWidth() + horizontalSpacing;
            } else {
                //未换行,正常布局
                this.currentLine.addView(view);
                currentLineWidth += viewWidth;
                currentLineWidth += horizontalSpacing;
                // A row whose running width reaches the content width is closed at once, so the
                // next child starts a new row.
                if (currentLineWidth >= widthSpecSize) {
                    boolean newLine = startNewLine();
                    if (!newLine) {
                        break;
                    }
                }
            }
        }

        // The contains check avoids adding the last line twice when the loop stopped right after
        // startNewLine had stored it.
        if (this.currentLine != null && this.currentLine.getViewCount() > 0 && !this.lines.contains(this.currentLine)) {
            this.lines.add(this.currentLine);
        }
        // Width is the spec size in every mode; height is the line heights plus spacing between
        // lines plus vertical padding.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < lines.size(); i++) {
            height += this.lines.get(i).height;
        }
        height = height + Math.max(0, lines.size() - 1) * verticalSpacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    class Line {
        private int width;
        private int height;
        private List<View> views = new ArrayList<>();

        private void addView(View view) {
            views.add(view);
            height = Math.max(view.getMeasuredHeight(), height);
            int viewWidth = view.getMeasuredWidth();
            width = width + viewWidth;
        }

        private int getViewCount() {
            return views.size();
        }

        public void layoutViews(int left, int top) {
            int view_width;
            int view_height;
            int real_width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int view_count = getViewCount();

            int h = horizontalSpacing;

            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                view_height = view.getMeasuredHeight();

                view_width = view.getMeasuredWidth();
                // Re-measures each view with EXACTLY at its current measured size before
                // positioning it.
                view.measure(MeasureSpec.makeMeasureSpec(view_width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(view_height, MeasureSpec.EXACTLY));
                // 在行内垂直居中
                int offsetY = (height - view_height) / 2;
                // Example: a line height of 40 and a 30px view give offsetY 5.
                view.layout(left, offsetY + top, left + view.getMeasuredWidth(),
                        top + view_height + offsetY);
                left += view.getMeasuredWidth() + h;
            }
        }
    }
}
