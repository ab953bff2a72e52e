/*
 * Stand-in for the door-access vendor SDK's call-state listener (not served; see ZghlPhoneClient).
 */
package com.fenlanor.mclient.client;

import org.linphone.core.LinphoneCall;

public interface ZghlPhoneListener {
    void callState(LinphoneCall call, LinphoneCall.State state, String message);
}
