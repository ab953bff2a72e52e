/*
 * Stand-in for Linphone's call error info (org.linphone.core.ErrorInfo); see LinphoneCall.
 */
package org.linphone.core;

public interface ErrorInfo {
    Reason getReason();
}
