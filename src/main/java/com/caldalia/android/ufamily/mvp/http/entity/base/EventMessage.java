package com.caldalia.android.ufamily.mvp.http.entity.base;

/**
 * An EventBus message naming what happened, e.g. "chat_count".
 */
public class EventMessage {
    private final String msg;

    public EventMessage(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
