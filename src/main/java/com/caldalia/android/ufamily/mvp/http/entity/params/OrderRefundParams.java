/*
 * Holds a refund request for one order, identified both by a numeric orderId and by an orderNum
 * string, plus the description, proof, reason and refund type code. The two identifiers are stored
 * independently, so nothing here checks that they name the same order.
 */
package com.caldalia.android.ufamily.mvp.http.entity.params;

public class OrderRefundParams extends BaseParam {

    /**
     * description : 问题描述
     * orderId : 订单ID
     * orderNum : 订单号
     * proof : 凭证
     * reason : 退款理由
     * refundType : 退款方式
     */
    private String description;
    private Integer orderId;
    private String orderNum;
    private String proof;
    private String reason;
    private Integer refundType;

    public String getDescription() {
        return description;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getProof() {
        return proof;
    }

    public String getReason() {
        return reason;
    }

    public Integer getRefundType() {
        return refundType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setProof(String proof) {
        this.proof = proof;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * refundType is a boxed Integer, so it stays null until set, and unboxing it before then
     * throws.
     */
    public void setRefundType(Integer refundType) {
        this.refundType = refundType;
    }
}
