package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class PayFeeRequest extends BaseBean {

    private int referenceId;
    /**
     * The bill's payable amount as the bill gives it, cents included.
     */
    private double payableAmount;
    private int type;

    public PayFeeRequest() {
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public int getType() {
        return type;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * referenceId and type are both ints, so swapping them compiles. An int amount widens to double
     * without a cast.
     */
    public PayFeeRequest(int referenceId, double payableAmount, int type) {
        this.referenceId = referenceId;
        this.payableAmount = payableAmount;
        this.type = type;
    }
}
