/*
 * A serializable holder for a view's on-screen rectangle (left, top, width, height), so that
 * rectangle can travel as an Intent extra.
 */
package com.caldalia.android.ufamily.mvp.browse;

import android.graphics.Rect;

import java.io.Serializable;

public class ImageBounds implements Serializable {
    private int mHeight;
    private int mLeft;
    private int mTop;
    private int mWidth;

    public ImageBounds() {
    }

    /**
     * Returns this for chaining. A null rect leaves all four fields unchanged, and on a fresh
     * instance they are zero. Width and height come from right minus left and bottom minus top, so
     * Rect(10,20,110,70) gives width 100 and height 50.
     */
    public ImageBounds build(Rect rect) {
        if (rect != null) {
            setHeight(rect.height());
            setWidth(rect.width());
            setLeft(rect.left);
            setTop(rect.top);
        }
        return this;
    }

    public int getHeight() {
        return this.mHeight;
    }

    public int getLeft() {
        return this.mLeft;
    }

    public int getTop() {
        return this.mTop;
    }

    public int getWidth() {
        return this.mWidth;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    public void setLeft(int left) {
        this.mLeft = left;
    }

    public void setTop(int top) {
        this.mTop = top;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }
}
