/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's error codes, which no registry serves: the
 * disconnect reasons the app tells apart.
 */
package com.hyphenate;

public final class EMError {
    public static final int USER_REMOVED = 207;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_KICKED_BY_CHANGE_PASSWORD = 216;
    public static final int USER_KICKED_BY_OTHER_DEVICE = 217;
    public static final int SERVER_SERVICE_RESTRICTED = 305;

    private EMError() {
    }
}
