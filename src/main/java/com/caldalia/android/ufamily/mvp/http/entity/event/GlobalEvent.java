/*
 * Event carrying only an int code, which stays 0 when the event is built without arguments.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

public class GlobalEvent {

    private int code;

    public GlobalEvent(int code){
        this.code=code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public GlobalEvent() {
    }
}
