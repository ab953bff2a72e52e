/*
 * Holds three pwd_ values as a bean that is serializable through BaseBean; each value is read and
 * written only through its own getter and setter.
 */
package com.caldalia.android.ufamily.mvp.http.entity.bean;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class GuestBean extends BaseBean {

    /**
     * A long, so it can hold values beyond the int range; it reads 0 until set.
     */
    private long pwd_expired;

    private String pwd_limit;

    private int pwd_value;

    public long getPwd_expired() {
        return pwd_expired;
    }

    public String getPwd_limit() {
        return pwd_limit;
    }

    public int getPwd_value() {
        return pwd_value;
    }

    public void setPwd_expired(long pwd_expired) {
        this.pwd_expired = pwd_expired;
    }

    public void setPwd_limit(String pwd_limit) {
        this.pwd_limit = pwd_limit;
    }

    public void setPwd_value(int pwd_value) {
        this.pwd_value = pwd_value;
    }
}
