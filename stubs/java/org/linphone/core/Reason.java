/*
 * Stand-in for Linphone's reason codes (org.linphone.core.Reason, not served); see LinphoneCall.
 */
package org.linphone.core;

public enum Reason {
    None, Busy
}
