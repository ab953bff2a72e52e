/*
 * Event carrying an int code; the no-argument constructor sets it to 1 rather than leaving it at
 * 0.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

public class UpdateUserInfoEvent {

    private int code;

    public UpdateUserInfoEvent() {
        this.code=1;
    }

    public UpdateUserInfoEvent(int code) {
        this.code=code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
