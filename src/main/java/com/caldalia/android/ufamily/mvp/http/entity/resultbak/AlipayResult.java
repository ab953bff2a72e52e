package com.caldalia.android.ufamily.mvp.http.entity.resultbak;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * An Alipay order as the server (or a web page's pay bridge) hands it over: the signed order
 * string that PayTask.payV2 takes, and the trade number.
 */
public class AlipayResult extends BaseBean {
    private String sign;
    private String tradeNo;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
