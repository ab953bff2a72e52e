/*
 * Declares four event constants; their order sets their ordinal values.
 */
package com.caldalia.android.ufamily.common;

public enum EventType {
    XIA_LA,
    SHUAN_XIN_WAN_CHENG,
    TAB,
    SEND_MESSAGE,
}
