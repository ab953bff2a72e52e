// Stand-in for the EZVIZ EZOpenSDK's LocalInfo (com.videogo, not served by any Maven registry):
// the SDK's per-process settings holder; here it holds nothing, and getInstance only makes it.
package com.videogo.util;

public class LocalInfo {
    private static final LocalInfo INSTANCE = new LocalInfo();

    public static LocalInfo getInstance() {
        return INSTANCE;
    }
}
