/*
 * Stand-in for EaseUI's EaseImageView (part of the Hyphenate chat UI kit, which no registry
 * serves): the avatar view of the conversation rows. The kit's rounded-corner drawing is not
 * rebuilt; it is a plain image view.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class EaseImageView extends AppCompatImageView {

    public EaseImageView(Context context) {
        super(context);
    }

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The shape, border and radius setters take the avatar options and draw nothing of them. */
    public void setShapeType(int shapeType) {
    }

    public void setBorderWidth(int borderWidth) {
    }

    public void setBorderColor(int borderColor) {
    }

    public void setRadius(int radius) {
    }
}
