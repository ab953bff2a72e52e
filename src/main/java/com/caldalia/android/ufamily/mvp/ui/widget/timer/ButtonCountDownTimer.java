package com.caldalia.android.ufamily.mvp.ui.widget.timer;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down on a "get code" button: the button is disabled and shows the seconds left, and when
 * the time is up it can send again.
 */
public class ButtonCountDownTimer extends CountDownTimer {
    public static final long MILLIS_IN_FUTURE = 60000;
    public static final long COUNT_DOWN_INTERVAL = 1000;

    private final Button button;

    public ButtonCountDownTimer(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(String.format("%sS后重新发送", millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        button.setText("重新发送");
        button.setEnabled(true);
    }
}
