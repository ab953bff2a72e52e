/*
 * Carries three strings, code, outhCode and phoneNo, as one Serializable object. The only
 * constructor needs all three values, and the setters can change each one afterwards.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import java.io.Serializable;

public class AlipayLoginRequest implements Serializable {
    private String code;
    private String outhCode;
    private String phoneNo;

    /**
     * The parameter order is outhCode then code, the reverse of the field order. All three are
     * Strings, so swapping the first two still compiles.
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
