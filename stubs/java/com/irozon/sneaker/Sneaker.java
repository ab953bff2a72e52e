// Stand-in for the Sneaker banner library (not the real library): Sneaker is served by no Maven
// registry. sneak() shows a plain banner (title and message text views) at the top of the
// activity's decor view; with autoHide it goes away after a few seconds, and a tap dismisses it.
package com.irozon.sneaker;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class Sneaker {

    private static final String BANNER_TAG = "com.irozon.sneaker.banner";
    private static final long AUTO_HIDE_MILLIS = 3000;

    private final Activity activity;
    private String title = "";
    private int titleColor = 0xFFFFFFFF;
    private String message = "";
    private int messageColor = 0xFFFFFFFF;
    private boolean autoHide = true;

    private Sneaker(Activity activity) {
        this.activity = activity;
    }

    public static Sneaker with(Activity activity) {
        return new Sneaker(activity);
    }

    /** color is a color value or a color resource id. */
    public Sneaker setTitle(String title, int color) {
        this.title = title == null ? "" : title;
        this.titleColor = color;
        return this;
    }

    /** color is a color value or a color resource id. */
    public Sneaker setMessage(String message, int color) {
        this.message = message == null ? "" : message;
        this.messageColor = color;
        return this;
    }

    public Sneaker autoHide(boolean autoHide) {
        this.autoHide = autoHide;
        return this;
    }

    /** Shows the banner on the given background (a color value or a color resource id). */
    public void sneak(int backgroundColor) {
        if (activity == null || activity.isFinishing() || activity.getWindow() == null) {
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View old = decor.findViewWithTag(BANNER_TAG);
        if (old != null) {
            decor.removeView(old);
        }

        final LinearLayout banner = new LinearLayout(activity);
        banner.setTag(BANNER_TAG);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setBackgroundColor(resolveColor(backgroundColor));
        int padding = dp(16);
        banner.setPadding(padding, statusBarHeight() + dp(8), padding, dp(8));

        if (!title.isEmpty()) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextColor(resolveColor(titleColor));
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            banner.addView(titleView);
        }
        if (!message.isEmpty()) {
            TextView messageView = new TextView(activity);
            messageView.setText(message);
            messageView.setTextColor(resolveColor(messageColor));
            banner.addView(messageView);
        }

        final Runnable dismiss = new Runnable() {
            @Override
            public void run() {
                if (banner.getParent() == decor) {
                    decor.removeView(banner);
                }
            }
        };
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss.run();
            }
        });

        decor.addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (autoHide) {
            banner.postDelayed(dismiss, AUTO_HIDE_MILLIS);
        }
    }

    /** Color resource ids (positive values with a package byte) are looked up; anything else is a color. */
    private int resolveColor(int value) {
        if (value > 0 && (value >>> 24) != 0) {
            try {
                return ContextCompat.getColor(activity, value);
            } catch (Resources.NotFoundException notAResource) {
                return value;
            }
        }
        return value;
    }

    private int statusBarHeight() {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
