/*
 * Base event pairing an int code with an optional String label. Constructors leave any part they
 * do not take at 0 or null, and KeeperEvent and DynamicAttentionEvent build on this class.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

public class BaseEvent {
    private int code;
    private String event;

    public BaseEvent(){}

    public BaseEvent(int code){
        this.code = code;
    }
    public BaseEvent(int code, String event){
        this.code = code;
        this.event = event;
    }

    public int getCode() {
        return code;
    }

    public String getEvent() {
        return event;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
