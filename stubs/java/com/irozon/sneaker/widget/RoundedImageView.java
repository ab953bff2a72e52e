// Stand-in for the Sneaker library's RoundedImageView (not the real library): Sneaker is served by
// no Maven registry. The app's layouts and view bindings only need an ImageView of this name, so it
// is a plain ImageView (no rounded clipping).
package com.irozon.sneaker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
