/*
 * Payment result event with a result code, a buy type and a description, all set by its only
 * constructor.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

public class PayEvent {


    private int buytype;

    private int code;
    private String desc;

    public PayEvent(@ResultCode int code, int buytype, String desc) {
        this.code = code;
        this.buytype=buytype;
        this.desc = desc;
    }

    public int getBuytype() {
        return buytype;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Marker annotation with no members, placed on the code parameters; it does not check their
     * values.
     */
    public @interface ResultCode {
    }

    /**
     * Returns true only when code is 1; any other code, such as 0 or 2, returns false.
     */
    public boolean isSuccess() {
        return code == 1;
    }

    public void setBuytype(int buytype) {
        this.buytype = buytype;
    }

    public void setCode(@ResultCode int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
