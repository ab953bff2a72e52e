package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * Registration by phone: the phone number, the SMS code sent to it and the password to set.
 */
public class RegisterRequest extends BaseBean {

    private String phoneNo;
    private String code;
    private String password;

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
