/*
 * Builds a new AlertDialog on each show() from the message and listener set beforehand.
 */
package com.caldalia.android.ufamily.mvp.ui.widget;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with a cancel and a confirm button; confirm closes the dialog and calls the listener
 * with the button.
 */
public class DefaultDialog {
    private final Activity activity;
    private String message;
    private OnViewClickListener listener;

    public DefaultDialog(Activity activity) {
        this.activity = activity;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        // Buttons exist only after the dialog is shown, so the confirm listener is attached in
        // onShow. It replaces the builder's auto-dismiss, which is why dismiss is called
        // explicitly before the listener runs.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        }));
        dialog.show();
    }
}
