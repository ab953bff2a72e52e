/*
 * Event pairing an int code with an untyped payload object; the no-argument constructor leaves
 * code at 0 and obj null.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

public class ForgetPassEvent {

    private int code;
    private Object obj;

    public ForgetPassEvent(int code, Object obj) {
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

    public ForgetPassEvent() {
    }
}
