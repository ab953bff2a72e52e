/*
 * Models one order with prices, a quantity, times, status codes and service descriptors, plus a
 * second group of fields that have getters only. The getters for actual, coupon and order price
 * and for the quantity turn null into zero. The *Str methods print prices with two decimals
 * through DecimalFormat("0.00") and map the status codes to fixed Chinese labels. setInvalid
 * writes the status that getStatusStr shows as cancelled.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import java.text.DecimalFormat;

public class OrderResult extends BaseBean {

    private Double actualPrice;
    private String appointmentTime;
    private Double couponPrice;
    private String createTime;
    private Integer exceptionStatus;
    private Integer id;
    private Integer num;
    private String orderNum;
    private Double orderPrice;
    private String refundFailReason;
    private Integer refundStatus;
    private String serviceName;
    private Integer serviceParameterId;
    private String serviceParameterName;
    private String serviceType;
    private Integer status;
    private String thumbnail;
    private Double unitPrice;
    private String updateTime;

    public Double getActualPrice() {
        return actualPrice == null ? 0.0 : actualPrice;
    }

    public String getActualPriceStr() {
        // Uses the same pattern as getFormatPrice, so both give identical text; an absent price
        // becomes 0.00.
        return new DecimalFormat("0.00").format(getActualPrice());
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public Double getCouponPrice() {
        return couponPrice == null ? 0.0 : couponPrice;
    }

    public String getCouponPriceStr() {
        return getFormatPrice(getCouponPrice());
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getExceptionStatus() {
        return exceptionStatus;
    }

    /**
     * Always prints two decimals and at least one integer digit: 12.5 becomes 12.50, 8.0 becomes
     * 8.00 and 0.456 becomes 0.46. DecimalFormat rounds half-even and uses the default locale's
     * decimal separator, and a null argument makes format throw IllegalArgumentException.
     */
    public String getFormatPrice(Double aDouble) {
        return new DecimalFormat("0.00").format(aDouble);
    }

    public Integer getId() {
        return id;
    }

    public Integer getNum() {
        return num == null ? 0 : num;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public Double getOrderPrice() {
        // The int 0 and the Double are both promoted to double, so an absent order price comes
        // back as a boxed 0.0.
        return orderPrice == null ? 0 : orderPrice;
    }

    public String getOrderPriceStr() {
        return getFormatPrice(getOrderPrice());
    }

    public String getRefundFailReason() {
        return refundFailReason;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public String getRefundStatusStr() {
        // Null and any code other than 1 or 2 both give 退款失败. Code 1 gives 审核中 and 2 gives 已退款,
        // while 3 also reads 退款失败.
        Integer refundStatus = getRefundStatus();
        if (refundStatus == null) {
            return "退款失败";
        }
        return refundStatus == 1 ? "审核中" : refundStatus == 2 ? "已退款" : "退款失败";
    }

    public String getServiceName() {
        return serviceName;
    }

    public Integer getServiceParameterId() {
        return serviceParameterId;
    }

    public String getServiceParameterName() {
        return serviceParameterName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusStr() {
        // Codes 1 and 2 share one label (待服务), as do 4 and 5 (已完成), and 6 gives 已取消. Any code
        // below 0 or above 6 reads 未知. status is unboxed for each comparison, so it must be set
        // before this is called.
        return getStatus() == 0 ? "待付款" :
                getStatus() == 1 ? "待服务" :
                        getStatus() == 2 ? "待服务" :
                                getStatus() == 3 ? "服务中" :
                                        getStatus() == 4 ? "已完成"
                                                : getStatus() == 5 ? "已完成" : getStatus() == 6 ? "已取消" : "未知";
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Double getUnitPrice() {
        // Returns the stored value with no zero default, so it can be null where the other price
        // getters give 0.0.
        return unitPrice;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setActualPrice(Double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setCouponPrice(Double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExceptionStatus(Integer exceptionStatus) {
        this.exceptionStatus = exceptionStatus;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Sets status to 6, which getStatusStr renders as 已取消; no other field changes.
     */
    public void setInvalid() {
        setStatus(6);
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderPrice(Double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setRefundFailReason(String refundFailReason) {
        this.refundFailReason = refundFailReason;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceParameterId(Integer serviceParameterId) {
        this.serviceParameterId = serviceParameterId;
    }

    public void setServiceParameterName(String serviceParameterName) {
        this.serviceParameterName = serviceParameterName;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    // The shop's order list (OrderTempActivity) reads these fields of its orders.
    private String orderSn;
    /**
     * These fields are private and have no setters, so nothing in this class writes them. They
     * stay null, 0 or false unless something fills the fields directly.
     */
    private String name;
    private String phone;
    // Also the address of an order detail (OrderDetailResult), so Gson sees one field.
    protected String address;
    private String payStatusStr;
    private String orderStatusStr;
    /** In cents. */
    private long totalPrice;
    private boolean canRefund;

    public String getOrderSn() {
        return orderSn;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getPayStatusStr() {
        return payStatusStr;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    /**
     * Returns the primitive long as stored, with no formatting, and an absent value reads as 0.
     */
    public long getTotalPrice() {
        return totalPrice;
    }

    /**
     * A primitive flag, so an order whose data omits it reads as false.
     */
    public boolean canRefund() {
        return canRefund;
    }
}
