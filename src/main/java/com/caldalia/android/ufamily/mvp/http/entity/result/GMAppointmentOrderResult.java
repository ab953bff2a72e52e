/*
 * Holds one appointment order: contact name and phone, address, floor area, appointment time and a
 * numeric type. getAppointmentTime maps null to an empty string and getAppointmentType maps null
 * to 0. getAppointmentTypeStr turns the type into a display label.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class GMAppointmentOrderResult extends BaseBean {

    private String address;
    private String appointmentTime;
    private Integer appointmentType;
    private String contacts;
    private Float floorage;
    private Integer id;
    private String phone;

    public String getAddress() {
        return address;
    }

    public String getAppointmentTime() {
        return appointmentTime == null ? "" : appointmentTime;
    }

    public Integer getAppointmentType() {
        return appointmentType == null ? 0 : appointmentType;
    }

    /**
     * Codes 1 to 4 each map to a fixed label. Null reads as 0, so it and any other code fall
     * through to 未知类型; for example, type 3 returns 免费报价.
     */
    public String getAppointmentTypeStr() {
        if (getAppointmentType() == 1) {
            return "新房装修";
        } else if (getAppointmentType() == 2) {
            return "旧房改造";
        } else if (getAppointmentType() == 3) {
            return "免费报价";
        } else if (getAppointmentType() == 4) {
            return "免费设计";
        }
        return "未知类型";
    }

    public String getContacts() {
        return contacts;
    }

    /**
     * No default here: a missing area stays null, and unboxing it to a float throws
     * NullPointerException.
     */
    public Float getFloorage() {
        return floorage;
    }

    public Integer getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setAppointmentType(Integer appointmentType) {
        this.appointmentType = appointmentType;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setFloorage(Float floorage) {
        this.floorage = floorage;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
