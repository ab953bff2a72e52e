/*
 * Pairs an int type with a payTime string on top of BaseBean. Build it empty and use the setters,
 * or pass both values to the two-argument constructor.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class PayFeeHistoryReq extends BaseBean {

    private int type;
    /**
     * Stored as text, so no date format is checked here.
     */
    private String payTime;

    public PayFeeHistoryReq() {
    }

    public String getPayTime() {
        return payTime;
    }

    public int getType() {
        return type;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PayFeeHistoryReq(int type, String payTime) {
        this.type = type;
        this.payTime = payTime;
    }
}
