// Stand-in for MobTech SecVerify (carrier one-click sign-in; not the real library): the SDK is
// served by no Maven registry and the carrier service cannot run here.
package com.mob.secverify.exception;

public class VerifyException extends Exception {

    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
