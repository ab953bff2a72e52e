/*
 * Shows centered text toasts from any thread. The static showLong and showShort methods post a
 * task to a main-looper Handler. That task builds a toast with the application context, restyles
 * its default view when one exists, and then shows it. The resource-id overloads look up the
 * string before delegating.
 */
package com.caldalia.android.mcas.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.caldalia.android.mcas.R;

/**
 * Title: UToast.java
 * <p>
 * Description: 吐司工具类
 */
public final class UToast {
    /**
     * Shared by all instances and bound to the main looper, so work posted from background threads
     * runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private Toast mToast;

    public UToast() {}

    @SuppressLint("ShowToast")
    public UToast(@NonNull Context context, CharSequence text, int duration) {
        // Using the application context keeps the toast from being tied to the caller's Activity.
        mToast = Toast.makeText(context.getApplicationContext(), text, duration);
        mToast.setGravity(Gravity.CENTER, 0,0);
    }

    private void displayToast() {
        mToast.show();
    }

    private void cancel() {
        mToast.cancel();
    }

    private static UToast commonToast(@NonNull Context context, CharSequence text, int duration){
        UToast newToast = new UToast(context, text, duration);
        newToast.setDefaultView();
        return newToast;
    }

    private void setDefaultView(){
        View view = mToast.getView();
        // When getView returns null, the toast keeps its system styling.
        if (view != null) {
            TextView tv = view.findViewById(android.R.id.message);
            view.setBackgroundResource(R.drawable.shape_bg_toast);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    // Shows the toast on the main thread
    private void show(){
        handler.post(this::displayToast);
    }

    public static void showLong(@NonNull Context context, String text) {
        // The toast is built inside the posted task, so creation also happens on the main thread.
        handler.post(() -> commonToast(context, text, Toast.LENGTH_LONG).displayToast());
    }

    public static void showLong(@NonNull Context context, @StringRes int resId) {
        // The resource lookup runs on the calling thread, before anything is posted.
        UToast.showLong(context, context.getString(resId));
    }

    public static void showShort(@NonNull Context context, String text) {
        handler.post(() -> commonToast(context, text, Toast.LENGTH_SHORT).displayToast());
    }

    public static void showShort(@NonNull Context context, @StringRes int resId) {
        UToast.showShort(context, context.getString(resId));
    }
}
