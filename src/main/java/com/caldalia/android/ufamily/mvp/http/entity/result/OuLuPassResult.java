/*
 * Holds a pass string and its expiry time, both unparsed strings, with getters, setters and a
 * toString that prints both.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class OuLuPassResult extends BaseBean {

    private String expireTime;
    private String pass;

    public String getExpireTime() {
        return expireTime;
    }

    public String getPass() {
        return pass;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    @Override
    public String toString() {
        return "OuLuPassResult{" +
                "expireTime='" + expireTime + '\'' +
                ", pass='" + pass + '\'' +
                '}';
    }
}
