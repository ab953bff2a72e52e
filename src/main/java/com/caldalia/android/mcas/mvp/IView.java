package com.caldalia.android.mcas.mvp;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.caldalia.android.mcas.utils.McaUtils;

/**
 * The view side of the MVP pair. Presenters drive the screen only through these methods (plus the
 * methods of the page's own view interface). Every method except {@link #showMessage(String)} has a
 * default, so a view only writes what it needs.
 */
public interface IView {

    /** Shows the loading indicator with the view's default text. */
    default void showLoading() {
    }

    /** Shows the loading indicator with the given text. */
    default void showLoading(String message) {
        showLoading();
    }

    /** Hides the loading indicator. */
    default void hideLoading() {
    }

    /** Shows a short message to the user. */
    void showMessage(@NonNull String message);

    /**
     * Starts an activity from this view: through the activity itself when the view is an Activity,
     * through the fragment when it is an attached Fragment, otherwise through
     * {@link McaUtils#startActivity(Intent)} (current activity, or the application with
     * FLAG_ACTIVITY_NEW_TASK).
     */
    default void launchActivity(@NonNull Intent intent) {
        if (this instanceof Activity) {
            ((Activity) this).startActivity(intent);
        } else if (this instanceof Fragment && ((Fragment) this).isAdded()) {
            ((Fragment) this).startActivity(intent);
        } else {
            McaUtils.startActivity(intent);
        }
    }

    /** Closes this view: finishes the activity, or the fragment's host activity. */
    default void killMyself() {
        if (this instanceof Activity) {
            ((Activity) this).finish();
        } else if (this instanceof Fragment && ((Fragment) this).getActivity() != null) {
            ((Fragment) this).getActivity().finish();
        }
    }

    /** Called when the request numbered {@code taskNo} succeeded. */
    default void onTaskSuccess(int taskNo) {
    }

    /** Called when the request numbered {@code taskNo} failed. */
    default void onTaskErr(int taskNo) {
    }
}
