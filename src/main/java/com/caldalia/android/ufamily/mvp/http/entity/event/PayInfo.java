/*
 * Holds the prepay fields that a server returns for a payment and turns them into the SDK's PayReq
 * through getPayReq. Gson reads the JSON key package into _package because package is a Java
 * keyword. The other fields are plain strings with getter and setter pairs, and getPayReq does not
 * use info or tradeNo.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

import com.google.gson.annotations.SerializedName;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class PayInfo extends BaseBean {
    private String info;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    @SerializedName("package")
    private String _package;
    private String paySign;
    private String signType;
    private String tradeNo;

    public String getAppid() {
        return appid;
    }

    public String getInfo() {
        return info;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    /**
     * Builds a new PayReq on each call. appId and packageValue come from fixed strings rather than
     * from the appid and _package fields. The other six values are copied from this bean, so any
     * field left null is also null in the request.
     */
    public PayReq getPayReq() {
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.nonceStr = getNoncestr();
        payReq.partnerId = getPartnerid();
        payReq.prepayId = getPrepayid();
        // The request's sign is filled from paySign.
        payReq.sign = getPaySign();
        payReq.packageValue = "Sign=WXPay";
        payReq.timeStamp = getTimestamp();
        payReq.signType = getSignType();
        return payReq;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSignType() {
        return signType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String get_package() {
        return _package;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void set_package(String _package) {
        this._package = _package;
    }
}
