/*
 * Wraps a PopupWindow that shows an inflated layout, dims the host activity while open and
 * restores its alpha on dismissal. The nested Builder gathers settings, and the constructor
 * applies them once. Callers then fetch child views with findView and show the window with
 * showAtBottom or showAtCenter. The back key dismisses the window and drops the reference to it,
 * after which findView returns null and the show and dismiss methods do nothing.
 */
package com.caldalia.android.ufamily.mvp.ui.widget.home;

import com.caldalia.android.ufamily.R;
import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

public class PopupDialog {
    private View contentView;
    private PopupWindow popupWindow;
    private Activity activity;


    public PopupDialog(Builder builder) {
        activity = builder.activity;

        // Inflates builder.layoutRes with no parent, so a layoutRes left at its default of 0 makes
        // inflation fail; width and height also default to 0 in the builder.
        contentView = LayoutInflater.from(activity).inflate(builder.layoutRes, null);

        popupWindow = new PopupWindow(contentView, builder.width, builder.height, builder.focusable);
        // Focus is forced on here whatever the builder's focusable flag was, so the window always
        // takes key input such as back.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(activity.getDrawable(R.drawable.media_popup_bg));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        popupWindow.setAnimationStyle(builder.animationStyle);
        // Restores the full opacity that showAtBottom and showAtCenter lowered to 0.5; a listener
        // set later through getPopupWindow replaces this one.
        popupWindow.setOnDismissListener(() -> {
            WindowAlphaHelper.setBackgroundAlpha(activity, 1f);
        });
        contentView.setOnKeyListener((v, keyCode, event) -> {
            return handleKey(v, keyCode, event);
        });
    }

    /**
     * Consumes only the back key, returning true so it goes no further; other keys return false
     * and propagate.
     */
    private boolean handleKey(View view, int i, KeyEvent event) {
        if (i == KeyEvent.KEYCODE_BACK) {
            popupWindow.dismiss();
            // Clearing the field turns every later call on this object into a no-op and makes
            // getPopupWindow return null.
            popupWindow = null;
            return true;
        }
        return false;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    public static class Builder {

        private int width;
        private int height;
        private boolean focusable;
        private int layoutRes;
        private boolean outsideTouchable;
        private int animationStyle;
        private Activity activity;


        public Builder(Activity activity) {
            WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
            this.activity = activityWeakReference.get();
        }

        public PopupDialog create() {
            return new PopupDialog(this);
        }

        public Builder setFocusable(boolean b) {
            this.focusable = b;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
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
    }

    /**
     * Returns null once the back key has cleared the window, even though contentView still exists.
     */
    public View findView(int id) {
        if (popupWindow != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * 底部显示
     */
    public PopupDialog showAtBottom(int resId) {
        if (popupWindow != null) {
            // The inflated resId view only serves as the parent argument to showAtLocation; the
            // popup itself shows contentView at bottom centre with no offset.
            View rootView = LayoutInflater.from(activity).inflate(resId, null);
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Dims the activity to half opacity; the dismiss listener sets it back to 1.
            WindowAlphaHelper.setBackgroundAlpha(activity, 0.5f);
        }
        return this;
    }

    /**
     * 中间显示
     */
    public PopupDialog showAtCenter(int resId) {
        if (popupWindow != null) {
            View rootView = LayoutInflater.from(activity).inflate(resId, null);
            // Same as showAtBottom except that the popup is centred on both axes.
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            WindowAlphaHelper.setBackgroundAlpha(activity, 0.5f);
        }
        return this;
    }


}
