/*
 * Abstract response envelope that carries an error message and an error number, both as strings.
 * Each subclass supplies the payload type E, stores the payload and returns it through getData.
 */
package com.caldalia.android.ufamily.mvp.http.entity.base;

import java.io.Serializable;

public abstract class ShopApiResp<E> implements Serializable {

    private String errmsg;
    /**
     * errno is a String, so any check against it must compare strings, not numbers.
     */
    private String errno;

    public ShopApiResp() {
    }

    public abstract E getData();

    public String getErrmsg() {
        return errmsg;
    }

    public String getErrno() {
        return errno;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }
}
