// Stand-in for the EZVIZ EZOpenSDK's checked exception (com.videogo, not served by any Maven
// registry): thrown by the SDK calls that talk to a device, with the SDK's error code.
package com.videogo.exception;

public class BaseException extends Exception {
    public BaseException(String message, int errorCode) {
        super(message + " (" + errorCode + ")");
    }
}
