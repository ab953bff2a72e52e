/*
 * Carries an integer reference, a long payable amount and an integer type for a fee request. It is
 * built either empty and filled through the setters, or in one call with all three values.
 */
package com.caldalia.android.ufamily.mvp.http.entity.requestbak;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class PayFeeRequest extends BaseBean{

    private int referenceId;
    private long payableAmount;

    private int type;

    /**
     * Leaves every field at its default of zero until the setters run.
     */
    public PayFeeRequest(){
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
     * Argument order is reference, amount, type. The two ints sit on either side of the long, so
     * mixing up the reference and the type still compiles.
     */
    public PayFeeRequest(int referenceId, long payableAmount, int type) {
        this.referenceId = referenceId;
        this.payableAmount = payableAmount;
        this.type = type;

    }
}
