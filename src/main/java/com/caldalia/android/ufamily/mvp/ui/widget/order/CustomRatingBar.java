/*
 * Builds five star TextViews in the constructor, each with a click handler tied to its own 1-based
 * number. setStar is the one place that clamps the rating and recolours the stars, and it runs
 * both during construction and on every tap. A tap recolours the stars before the listener is
 * told. A rating set in code through setStar never reaches the listener.
 */
package com.caldalia.android.ufamily.mvp.ui.widget.order;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars: setStar shows a rating; a tap on a star sets the rating to that star's
 * number and tells the OnRatingChangeListener.
 */
public class CustomRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    private static final int STARS = 5;
    private float star;
    private OnRatingChangeListener listener;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STARS; i++) {
            TextView view = new TextView(context);
            view.setText("★");
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // Copied into a final local so that each lambda captures its own star number, since
            // the loop variable i cannot be captured.
            final int number = i + 1;
            view.setOnClickListener(v -> {
                setStar(number);
                if (listener != null) {
                    listener.onRatingChange(number);
                }
            });
            addView(view);
        }
        // Starts with every star unlit. This must come after the loop, because setStar only
        // colours children that have already been added.
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setStar(float star) {
        // The value is clamped to 0..5 and then rounded for colouring. For example, setStar(3.5f)
        // stores 3.5, Math.round gives 4, and the first four stars are lit; setStar(-2) lights
        // none.
        this.star = Math.max(0, Math.min(STARS, star));
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < Math.round(this.star) ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
        }
    }
}
