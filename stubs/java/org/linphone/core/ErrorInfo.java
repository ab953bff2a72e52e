/*
 * Stand-in for Linphone's call error info (org.linphone.core.ErrorInfo, not served); see LinphoneCall.
 */
package org.linphone.core;

public interface ErrorInfo {
    Reason getReason();
}
