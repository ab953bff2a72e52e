/*
 * Holds an int code and an untyped addr value, set through one of three constructors or through
 * setters.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

public class UpdateAddressEvent {

    /**
     * Starts at 1, so the no-argument constructor yields code 1 rather than 0; the other two
     * constructors overwrite it.
     */
    private int code = 1;

    /**
     * Typed as Object, so a reader must cast it to whatever type the sender stored; it stays null
     * unless setAddr or the two-argument constructor fills it.
     */
    private Object addr;

    public Object getAddr() {
        return addr;
    }

    public int getCode() {
        return code;
    }

    public void setAddr(Object addr) {
        this.addr = addr;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UpdateAddressEvent() {
    }

    public UpdateAddressEvent(int code) {
        this.code = code;
    }

    public UpdateAddressEvent(int code, Object addr) {
        this.code = code;
        this.addr = addr;
    }
}
