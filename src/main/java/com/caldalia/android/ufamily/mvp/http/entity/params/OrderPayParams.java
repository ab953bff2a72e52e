package com.caldalia.android.ufamily.mvp.http.entity.params;

/**
 * The body of POST /order/app/serviceOrder/orderPay: which order to pay and how (payType 1 Alipay,
 * 2 WeChat, as the order screens set it).
 */
public class OrderPayParams extends BaseParam {
    private Integer orderId;
    private String orderNum;
    private Integer payType;

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }
}
