/*
 * Event pairing an int code with an untyped payload. The one-argument and no-argument constructors
 * leave obj null, and the no-argument one also leaves code at 0.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

public class VCodeEvent {

    private int code;
    private Object obj;

    public VCodeEvent() {
    }

    public VCodeEvent(int code) {
        this.code = code;
    }

    public VCodeEvent(int code, Object obj) {
        this.code = code;
        this.obj = obj;
    }

    public int getCode() {
        return code;
    }

    public Object getObj() {
        return obj;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

}
