package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class PayFeeRequest extends BaseBean {

    private int referenceId;
    /**
     * A long, while both ids are ints. The unit of the amount is fixed by whoever builds the
     * request.
     */
    private long payableAmount;
    private int type;

    public PayFeeRequest() {
    }

    public long getPayableAmount() {
        return payableAmount;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public int getType() {
        return type;
    }

    public void setPayableAmount(long payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * referenceId and type are both ints, so swapping them compiles. An int amount widens to long
     * without a cast.
     */
    public PayFeeRequest(int referenceId, long payableAmount, int type) {
        this.referenceId = referenceId;
        this.payableAmount = payableAmount;
        this.type = type;
    }
}
