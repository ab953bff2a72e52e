package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * A housekeeping staff member of a store or service list: name, avatar, years of work, age, native
 * place, service price and the count of home visits.
 */
public class StaffListResult extends BaseBean {
    private int id;
    private String realName;
    private String avatar;
    private Integer worktime;
    private Integer age;
    private String nativePlace;
    private Double servicePrice;
    private Integer serviceHome;

    public int getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getWorktime() {
        return worktime;
    }

    public Integer getAge() {
        return age;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public Double getServicePrice() {
        return servicePrice;
    }

    public Integer getServiceHome() {
        return serviceHome;
    }
}
