/*
 * The Builder only collects settings. The private constructor applies the no-title feature, the
 * cancel flags and the first layout, in that order. show(layout) swaps the content when needed,
 * shows the dialog, and then applies the transparent background, size and animations to the window
 * each time it is shown.
 */
package com.caldalia.android.ufamily.mvp.ui.widget.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * A dialog built from a layout: the builder sets the window animation style, whether Back and a
 * touch outside cancel it, the window size (-1 = match parent, -2 = wrap content) and the layout.
 * show(layout) shows it with that layout, inflating it anew only if it differs from the current one.
 */
public class DevicePicker extends Dialog {
    private final Builder builder;
    private int layoutRes;

    private DevicePicker(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // A window feature has to be requested before any content is set, so this must stay ahead
        // of setLayout; the platform throws if it comes later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setLayout(builder.layoutRes);
    }

    private void setLayout(int layoutRes) {
        this.layoutRes = layoutRes;
        // 0 means no layout, and it is the Builder's default; such a dialog stays empty until show
        // is called with a real layout.
        if (layoutRes != 0) {
            setContentView(layoutRes);
        }
    }

    public void show(int layoutRes) {
        // The same layout is not inflated again, so its views and their state survive repeated
        // shows; a different id replaces the whole content.
        if (layoutRes != this.layoutRes) {
            setLayout(layoutRes);
        }
        show();
        // These window settings are applied after show() on every call.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(builder.width, builder.height);
            // A style of 0 keeps the platform's default window animations.
            if (builder.style != 0) {
                window.setWindowAnimations(builder.style);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int style;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        /**
         * Both sizes default to -2, so an unconfigured dialog wraps its content.
         */
        private int width = -2;
        private int height = -2;
        private int layoutRes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setContentView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public DevicePicker build() {
            return new DevicePicker(this);
        }
    }
}
