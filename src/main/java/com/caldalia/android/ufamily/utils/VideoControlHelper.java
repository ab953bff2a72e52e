package com.caldalia.android.ufamily.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.videogo.widget.CheckTextButton;

/**
 * The full-screen switch of a video screen: checking the button turns the screen to landscape,
 * unchecking it back to portrait. While the switch is disabled (the video is still loading in
 * portrait) the button does nothing.
 */
public class VideoControlHelper {
    private final Activity activity;
    private final CheckTextButton fullScreenButton;

    public VideoControlHelper(Activity activity, CheckTextButton fullScreenButton) {
        this.activity = activity;
        this.fullScreenButton = fullScreenButton;
        fullScreenButton.setOnCheckedChangeListener((button, checked) ->
                activity.setRequestedOrientation(checked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
    }

    public void enableOrientationSwitch() {
        fullScreenButton.setEnabled(true);
    }

    public void disableOrientationSwitch() {
        fullScreenButton.setEnabled(false);
    }

    public void switchToPortrait() {
        fullScreenButton.setChecked(false);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Nothing follows the screen after it stops: the switch only acts on taps. */
    public void onActivityStop() {
    }
}
