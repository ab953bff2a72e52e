package com.caldalia.android.ufamily.text;

/**
 * A server answer whose code is not 0: the code and the server's message.
 */
public class ApiException extends RuntimeException {
    private final int errCode;

    public ApiException(int errCode, String msg) {
        super(msg);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
