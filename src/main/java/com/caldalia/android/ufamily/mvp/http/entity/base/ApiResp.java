package com.caldalia.android.ufamily.mvp.http.entity.base;

import java.io.Serializable;

/**
 * The server's answer: code 0 means success, msg says why otherwise, and the subclass holds data.
 */
public abstract class ApiResp<E> implements Serializable {
    private int code;
    private String msg;

    public abstract E getData();

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
