/*
 * Holds one service order record as plain fields: address, appointment and order times, two linked
 * ids, an order number, remarks, a service name and a status code. Each getter returns its field
 * unchanged, so any value never set reads as null; nothing is defaulted, parsed or validated.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class KeeperOrderResult extends BaseBean {

    private String address;
    /**
     * Both times are strings, so any ordering or comparison needs parsing outside this class.
     */
    private String appointTime;
    /**
     * Ids are boxed Integers, so a missing id stays null rather than 0.
     */
    private Integer housekeeperAccountId;
    private Integer housekeeperServiceId;
    private Integer id;
    private String orderNum;
    private String orderTime;
    private String remarks;
    private String serviceName;
    /**
     * A status code with no label mapping here; unboxing it while null throws
     * NullPointerException.
     */
    private Integer status;

    public String getAddress() {
        return address;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public Integer getHousekeeperAccountId() {
        return housekeeperAccountId;
    }

    public Integer getHousekeeperServiceId() {
        return housekeeperServiceId;
    }

    public Integer getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public void setHousekeeperAccountId(Integer housekeeperAccountId) {
        this.housekeeperAccountId = housekeeperAccountId;
    }

    public void setHousekeeperServiceId(Integer housekeeperServiceId) {
        this.housekeeperServiceId = housekeeperServiceId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
