/*
 * Stand-in for Linphone's call (org.linphone.core.LinphoneCall), which no registry serves here; the
 * door SDK stand-in (ZghlPhoneClient) hands these to its listener. Only the members the app uses.
 */
package org.linphone.core;

public interface LinphoneCall {
    ErrorInfo getErrorInfo();

    enum State {
        Connected, StreamsRunning, Error, CallEnd
    }
}
