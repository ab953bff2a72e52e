/*
 * ImageView that derives one dimension from the other using a ratio, taken from the ratio
 * attribute or from setRatio. parseRatio turns the attribute text into width/height, or
 * height/width with an H prefix, and leaves NaN when the text is missing or unparseable. onMeasure
 * applies the ratio only when exactly one side is fixed.
 */
package com.caldalia.android.ufamily.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.caldalia.android.ufamily.R;

public class AspectRatioImageView extends ImageView {

    /**
     * Width divided by height, as applied in onMeasure. A value of 0 or NaN disables resizing; the
     * one-argument constructor leaves it at 0.
     */
    private float ratio;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        parseRatio(attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);

        parseRatio(attrs);
    }

    /**
     * "16:9" and "W,16:9" both give about 1.778, "H,16:9" gives 0.5625, and "1.25" gives 1.25. For
     * "H,16:9", the comma at index 1 sets orientation 1 and start 2, and the colon at index 4
     * splits "16" from "9".
     */
    private void parseRatio(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);

        float ratio = Float.NaN;
        String ratioS = ta.getString(R.styleable.AspectRatioImageView_ratio);
        if (!TextUtils.isEmpty(ratioS)) {
            // Ratio format: W,16:9  or  H,16:9  or  1.25
            int n = ratioS.length();
            int orientation = -1, start = 0;
            int indexOfComma = ratioS.indexOf(',');
            // A comma in the first or last position is not treated as a prefix separator, so
            // parsing starts at index 0; ",16:9" then fails to parse ",16" and leaves NaN.
            if (indexOfComma > 0 && indexOfComma < n - 1) {
                String orientS = ratioS.substring(0, indexOfComma);
                if (orientS.equalsIgnoreCase("W")) {
                    orientation = 0;
                } else if (orientS.equalsIgnoreCase("H")) {
                    orientation = 1;
                }
                // An unrecognised prefix such as "X" still skips past the comma and is handled
                // like W.
                start = indexOfComma + 1;
            }
            int indexOfColon = ratioS.indexOf(':');
            if (indexOfColon >= 0 && indexOfColon < n - 1) {
                // Parse as ratio  16:9
                String widthS = ratioS.substring(start, indexOfColon);
                String heightS = ratioS.substring(indexOfColon + 1);
                if (widthS.length() > 0 && heightS.length() > 0) {
                    try {
                        float width = Float.parseFloat(widthS);
                        float height = Float.parseFloat(heightS);
                        // A zero or negative side leaves the ratio NaN.
                        if (width > 0 && height > 0) {
                            // "H" gives height/width, otherwise width/height
                            ratio = orientation == 1 ? Math.abs(height / width) : Math.abs(width / height);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                String ratioValueS = ratioS.substring(start);
                if (ratioValueS.length() > 0) {
                    try {
                        float ratioValue = Float.parseFloat(ratioValueS);
                        // A plain number is taken as is; 0 here still disables resizing in
                        // onMeasure.
                        ratio = ratioValue;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        this.ratio = ratio;

        // The TypedArray is recycled only after the ratio has been copied out of it.
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Sizes exclude padding: an exact width of 340 with 10 px padding on each side gives 320.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            if (ratio != 0f && !Float.isNaN(ratio)) {
                // With width 320 and ratio 16/9, height becomes (int)(180 + 0.5) = 180; adding 0.5
                // rounds to the nearest pixel.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize / ratio + 0.5f), MeasureSpec.EXACTLY);
            }
        } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            if (ratio != 0f && !Float.isNaN(ratio)) {
                // With height fixed, width = height × ratio; for example, 180 × 1.778 + 0.5 gives
                // 320.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (heightSize * ratio + 0.5f), MeasureSpec.EXACTLY);
            }
        }

        // When both sides or neither side is exact, the specs pass through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes effect on the next measure pass; this method does not request a new layout.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
