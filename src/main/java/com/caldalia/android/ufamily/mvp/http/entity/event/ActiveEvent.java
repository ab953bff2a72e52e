/*
 * Event carrying an int code and an untyped ext payload; the no-argument form leaves code at 0 and
 * ext null.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

public class ActiveEvent {

    private int code;

    private Object ext;

    public ActiveEvent() {
    }

    public ActiveEvent(int code, Object ext) {
        this.code = code;
        this.ext = ext;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns Object, so using the payload beyond Object's own methods needs a cast.
     */
    public Object getExt() {
        return ext;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }
}
