// Stand-in for MobTech SecVerify (carrier one-click sign-in; not the real library): the SDK is
// served by no Maven registry and the carrier service cannot run here.
// This stand-in always answers that one-click sign-in is not available on this device:
// preVerify and verify call onFailure (on the main thread, after the current work), so the app
// falls back to its other sign-in ways.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.exception.VerifyException;

public class SecVerify {

    private static final int CODE_NOT_AVAILABLE = 6119140;
    private static final String MESSAGE_NOT_AVAILABLE = "本机不支持一键登录 (one-click sign-in is not available on this device)";

    private SecVerify() {
    }

    public static void preVerify(final OperationCallback<Void> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(notAvailable());
            }
        });
    }

    public static void verify(final VerifyCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(notAvailable());
            }
        });
    }

    /** There is no sign-in page to style, so the settings are dropped. */
    public static void setUiSettings(UiSettings settings) {
    }

    /** No sign-in page is ever opened, so there is nothing to close. */
    public static void finishOAuthPage() {
    }

    private static VerifyException notAvailable() {
        return new VerifyException(CODE_NOT_AVAILABLE, MESSAGE_NOT_AVAILABLE);
    }
}
