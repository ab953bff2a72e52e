/*
 * Event with an int code and an untyped payload; no constructor takes the payload, so obj is set
 * only through setObj.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

public class ServiceEvent{

    private int code;
    private Object obj;

    public ServiceEvent() {
    }

    public ServiceEvent(int code) {
        this.code = code;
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
