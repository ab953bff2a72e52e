/*
 * Carries the inputs for creating an order: address id, appointment time, quantity, remarks and
 * service parameter id. The appointment time is a String, so its format is whatever the caller
 * writes; nothing here parses or checks it. The ids and quantity are boxed and null until set.
 */
package com.caldalia.android.ufamily.mvp.http.entity.params;

public class OrderCreateParams extends BaseParam {

    /**
     * addressId : 住址id
     * appointmentTime : 预约时间
     * num : 数量
     * remarks : 备注
     * serviceParameterId : 服务参数id
     */
    private Integer addressId;
    private String appointmentTime;
    private Integer num;
    private String remarks;
    private Integer serviceParameterId;

    public Integer getAddressId() {
        return addressId;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public Integer getNum() {
        return num;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getServiceParameterId() {
        return serviceParameterId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    /**
     * Not range-checked here, so zero, negative values and null all pass through unchanged.
     */
    public void setNum(Integer num) {
        this.num = num;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setServiceParameterId(Integer serviceParameterId) {
        this.serviceParameterId = serviceParameterId;
    }
}
