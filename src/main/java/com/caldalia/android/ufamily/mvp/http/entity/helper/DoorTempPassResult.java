/*
 * Holds a temporary door-access password result in three boxed fields. It is Serializable, so it
 * can be passed whole, and each field stays null until its setter runs.
 */
package com.caldalia.android.ufamily.mvp.http.entity.helper;

import java.io.Serializable;

/**
 * 临时门禁密码
 */
public class DoorTempPassResult implements Serializable {
    //所返回的密码
    private String pwd_limit;
    //有效次数
    private Integer pwd_value;
    //有效期
    private Long pwd_expired;

    /**
     * The value comes back boxed exactly as stored, so a caller that unboxes it must first check
     * for null.
     */
    public Long getPwd_expired() {
        return pwd_expired;
    }

    public String getPwd_limit() {
        return pwd_limit;
    }

    public Integer getPwd_value() {
        return pwd_value;
    }

    public void setPwd_expired(Long pwd_expired) {
        this.pwd_expired = pwd_expired;
    }

    public void setPwd_limit(String pwd_limit) {
        this.pwd_limit = pwd_limit;
    }

    public void setPwd_value(Integer pwd_value) {
        this.pwd_value = pwd_value;
    }
}
