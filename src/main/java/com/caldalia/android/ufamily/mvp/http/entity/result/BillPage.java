/*
 * Holds one transaction record: a time string, three int values and a name, plus a toString that
 * prints every field on one line.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class BillPage extends BaseBean{

    private String createTime;
    private int payType;
    /**
     * Held as an int, so only whole-number amounts fit. The unit is whatever the code that fills
     * this field uses.
     */
    private int transactionAmount;
    private String transactionName;
    private int transactionType;

    public String getCreateTime() {
        return createTime;
    }

    public int getPayType() {
        return payType;
    }

    public int getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionName() {
        return transactionName;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setTransactionAmount(int transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not. A null name prints as
        // 'null', so an unset record reads BillPage{createTime='null', payType=0,
        // transactionAmount=0, transactionName='null', transactionType=0}.
        return "BillPage{" +
                "createTime='" + createTime + '\'' +
                ", payType=" + payType +
                ", transactionAmount=" + transactionAmount +
                ", transactionName='" + transactionName + '\'' +
                ", transactionType=" + transactionType +
                '}';
    }
}
