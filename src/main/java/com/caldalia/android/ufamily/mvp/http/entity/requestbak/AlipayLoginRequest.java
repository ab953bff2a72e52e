/*
 * Holds three strings for a request and can be written with standard Java serialization. The only
 * constructor sets all three at once, and each setter replaces one value afterwards.
 */
package com.caldalia.android.ufamily.mvp.http.entity.requestbak;

import java.io.Serializable;

public class AlipayLoginRequest implements Serializable {

    private String outhCode;
    private String code;
    private String phoneNo;

    /**
     * No argument is checked, so null values are stored exactly as given.
     */
    public AlipayLoginRequest(String outhCode, String code, String phoneNo) {
        this.outhCode = outhCode;
        this.code = code;
        this.phoneNo = phoneNo;
    }

    public String getCode() {
        return code;
    }

    public String getOuthCode() {
        return outhCode;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOuthCode(String outhCode) {
        this.outhCode = outhCode;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
