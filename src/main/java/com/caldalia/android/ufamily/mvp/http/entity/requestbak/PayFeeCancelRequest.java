package com.caldalia.android.ufamily.mvp.http.entity.requestbak;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * Cancels an unpaid fee payment: the trade number the payment was started with.
 */
public class PayFeeCancelRequest extends BaseBean {
    private String tradeNo;

    public PayFeeCancelRequest(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }
}
