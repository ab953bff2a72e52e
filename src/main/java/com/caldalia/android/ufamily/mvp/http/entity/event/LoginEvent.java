/*
 * Serializable login result holding an open id, an int error code and a String code, all set by
 * its one constructor.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

import java.io.Serializable;

public class LoginEvent implements Serializable {

    private String openId;

    /**
     * This field is public, so it can be read or written directly as well as through getErrCode
     * and setErrCode.
     */
    public int errCode;

    private String code;

    public LoginEvent(String openId, int errCode, String code) {
        this.openId = openId;
        this.errCode = errCode;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getOpenId() {
        return openId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
