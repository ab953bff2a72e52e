/*
 * Stand-in for the door-access vendor SDK's SIP phone (com.fenlanor.mclient.client.ZghlPhoneClient,
 * over Linphone), which no registry serves. No SIP server is behind it: a call placed to a door's
 * SIP account is taken at once (Connected, then StreamsRunning, on the main thread), a call to no
 * account fails (Error), and hanging up ends the current call (CallEnd). There is no video or
 * audio, so the speaker and the video surface only keep their state.
 */
package com.fenlanor.mclient.client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.linphone.core.ErrorInfo;
import org.linphone.core.LinphoneCall;
import org.linphone.core.Reason;

public class ZghlPhoneClient {
    private static final ZghlPhoneClient INSTANCE = new ZghlPhoneClient();

    private ZghlPhoneListener listener;
    private LinphoneCall currentCall;
    private boolean speakerOn;

    public static ZghlPhoneClient getInstance() {
        return INSTANCE;
    }

    /** Keeps the listener of the account mySip; it hears every state of the calls placed here. */
    public void addPhoneListener(Context context, String mySip, ZghlPhoneListener listener) {
        this.listener = listener;
    }

    /** Places a call to callSip; the door takes it, or the call fails when there is no account. */
    public void newOutgoingCall(Context context, String callSip) {
        Call call = new Call(callSip == null || callSip.isEmpty() ? Reason.None : null);
        currentCall = call;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null || currentCall != call) {
                return;
            }
            if (call.error != null) {
                currentCall = null;
                listener.callState(call, LinphoneCall.State.Error, "Call failed");
                return;
            }
            listener.callState(call, LinphoneCall.State.Connected, "Connected");
            if (listener != null && currentCall == call) {
                listener.callState(call, LinphoneCall.State.StreamsRunning, "Streams running");
            }
        });
    }

    /** Ends the current call, if there is one. */
    public void hangUp() {
        LinphoneCall call = currentCall;
        currentCall = null;
        if (call != null && listener != null) {
            listener.callState(call, LinphoneCall.State.CallEnd, "Call terminated");
        }
    }

    public void toggleSpeaker(boolean on) {
        speakerOn = on;
    }

    public void startSurfaceVideo(Activity activity, int surfaceId) {
    }

    public void onResume() {
    }

    /** Drops the listener and any current call without telling anyone. */
    public void onDestroy() {
        listener = null;
        currentCall = null;
    }

    private static final class Call implements LinphoneCall {
        final Reason error;

        Call(Reason error) {
            this.error = error;
        }

        @Override
        public ErrorInfo getErrorInfo() {
            return () -> error == null ? Reason.None : error;
        }
    }
}
