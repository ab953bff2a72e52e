/*
 * Carries a single int code, set through the constructor or setter and read back through getCode;
 * the no-argument constructor leaves it at zero.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

public class HouseMemberAddEvent {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public HouseMemberAddEvent() {
    }

    public HouseMemberAddEvent(int code) {
        this.code = code;
    }
}
