/*
 * Stand-in for the door-access vendor SDK's SIP phone (com.fenlanor.mclient.client.ZghlPhoneClient,
 * over Linphone), which no registry serves. No SIP server or door device is behind it: no call is
 * ever incoming, a call placed to the door ends at once (CallEnd), and hanging up ends the current
 * call. There is no video or audio, so the speaker and the video surface only keep their state.
 */
package com.fenlanor.mclient.client;

import android.app.Activity;
import android.content.Context;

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

    /** Places a call to callSip. No SIP server answers, so the call ends at once. */
    public void newOutgoingCall(Context context, String callSip) {
        currentCall = new Call();
        hangUp();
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
        @Override
        public ErrorInfo getErrorInfo() {
            return () -> Reason.None;
        }
    }
}
