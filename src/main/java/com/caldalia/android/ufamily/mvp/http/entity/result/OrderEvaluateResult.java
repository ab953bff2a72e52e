/*
 * Holds one order as shown for evaluation: price, quantity, order number, payment time, service
 * names, rating, comments and thumbnail. The getters for price, quantity and rating substitute a
 * default when the field is null, and the others return the field as stored. The names ordernum,
 * paymenttime and actualprice are all lower case, unlike the camel-cased fields of OrderResult.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class OrderEvaluateResult extends BaseBean {

    private Double actualprice;
    private String comments;
    private Integer evaluationId;
    private Integer id;
    private Integer num;
    private String ordernum;
    private String paymenttime;
    private String serviceName;
    private String serviceParameterName;
    private Float serviceRating;
    private String thumbnail;

    public Double getActualprice() {
        // An absent price reads as 0.0, so callers can format it or add to it without a null
        // check.
        return actualprice == null ? 0.0 : actualprice;
    }

    public String getComments() {
        return comments;
    }

    public Integer getEvaluationId() {
        return evaluationId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getNum() {
        // An absent quantity reads as 0.
        return num == null ? 0 : num;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getPaymenttime() {
        return paymenttime;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceParameterName() {
        return serviceParameterName;
    }

    public Float getServiceRating() {
        // An absent rating reads as 5. The int literal is widened to float, so the method returns
        // 5.0f boxed as a Float.
        return serviceRating == null ? 5 : serviceRating;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setActualprice(Double actualprice) {
        this.actualprice = actualprice;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setEvaluationId(Integer evaluationId) {
        this.evaluationId = evaluationId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public void setPaymenttime(String paymenttime) {
        this.paymenttime = paymenttime;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceParameterName(String serviceParameterName) {
        this.serviceParameterName = serviceParameterName;
    }

    public void setServiceRating(Float serviceRating) {
        this.serviceRating = serviceRating;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
