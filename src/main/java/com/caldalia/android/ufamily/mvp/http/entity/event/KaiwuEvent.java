/*
 * Generic event with an untyped tag, an int code and a payload of type T. Its only constructor
 * takes all three, and each can be replaced afterwards through its setter.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

public class KaiwuEvent<T> {

    private Object tag;
    private int code;
    private T data;

    public KaiwuEvent(Object tag, int code, T data) {
        this.tag = tag;
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public Object getTag() {
        return tag;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
