/*
 * Builds a centered PopupWindow from a layout resource and dims the host activity while it is
 * open. Builder setters only store values, and build() passes them to the constructor. The
 * constructor inflates the content, creates the window, restores the activity's alpha to 1 on
 * dismiss and listens for keys on the content. showWithLayout shows the window and dims to 0.5.
 * Once Back has been handled the window reference is null, and dismiss, findViewById and
 * showWithLayout no longer act on it.
 */
package com.caldalia.android.ufamily.mvp.ui.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.caldalia.android.ufamily.mvp.ui.widget.home.WindowAlphaHelper;

/**
 * Wraps a PopupWindow built from a layout resource; each instance uses the activity given to its
 * Builder for inflating, dimming and restoring.
 */
public class PopupWindowHelper {
    private View contentView;
    private PopupWindow popupWindow;
    private final Activity activity;

    /**
     * Unset fields keep Java defaults (0 or false) and reach the PopupWindow unchanged, so
     * layoutRes, width and height need setting before build().
     */
    public static class Builder {
        private int height;
        private int width;
        private boolean focusable;
        private int animationStyle;
        private boolean outsideTouchable;
        private int layoutRes;
        private Activity activity;

        /**
         * Keeps the activity used by the helper this Builder builds.
         */
        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayoutRes(int r) {
            layoutRes = r;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowHelper build() {
            return new PopupWindowHelper(this);
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }
    }

    public PopupWindowHelper(Builder builder) {
        activity = builder.activity;
        // Inflated with a null root, so the layout's own root size attributes are not applied; the
        // window size comes only from the Builder.
        contentView = LayoutInflater.from(activity).inflate(builder.layoutRes, null);
        // 创建PopupWindow对象，其中：
        // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        // 第三个参数是PopupWindow的高度，第四个参数指定PopupWindow能否获得焦点
        popupWindow = new PopupWindow(contentView, builder.width, builder.height, builder.focusable);
        // 设置PopupWindow的背景
        // 设置PopupWindow是否能响应外部点击事件
        // 设置PopupWindow是否能响应点击事件
        popupWindow.setFocusable(builder.focusable);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        //设置显示动画
        popupWindow.setAnimationStyle(builder.animationStyle);
        //消失监听区
        popupWindow.setOnDismissListener(() -> WindowAlphaHelper.setBackgroundAlpha(activity, 1f));

        //键盘监听区
        contentView.setOnKeyListener((v, keyCode, event) -> handleKeyEvent(v, keyCode, event));

    }

    /**
     * Consumes only the Back key. It dismisses the window, which triggers the alpha reset, and
     * then drops the reference. Any other key returns false so normal handling continues.
     */
    private boolean handleKeyEvent(View v, int keyCode, KeyEvent event) {
        //back键监听
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popupWindow.dismiss();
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


    /**
     * Returns null once Back has cleared the window, even though contentView still holds the
     * inflated views.
     */
    public View findViewById(int id) {
        if (popupWindow != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    /**
     * Each call inflates res anew as the view passed to showAtLocation, centers the popup with no
     * offset and returns this for chaining.
     */
    public PopupWindowHelper showWithLayout(int res) {
        if (popupWindow != null) {
            final View parent = LayoutInflater.from(activity).inflate(res, null);
            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
            WindowAlphaHelper.setBackgroundAlpha(activity, 0.5f);
        }
        return this;
    }

}
