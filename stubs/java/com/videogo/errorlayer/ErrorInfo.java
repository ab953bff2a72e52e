// Stand-in for the EZVIZ (Ezviz EZOpenSDK, com.videogo, not served by any Maven registry) error
// report that a failed play hands to the player's Handler as Message.obj: only its code.
package com.videogo.errorlayer;

public class ErrorInfo {
    public int errorCode;

    public ErrorInfo(int errorCode) {
        this.errorCode = errorCode;
    }
}
