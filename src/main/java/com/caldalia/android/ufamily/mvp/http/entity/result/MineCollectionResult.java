package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import java.util.List;

/**
 * A collected staff member (coach) or store (fleet): icon, name, years of work, age, the count of
 * orders, the services and the address.
 */
public class MineCollectionResult extends BaseBean {
    private String icon;
    private String name;
    private Integer workLong;
    private Integer age;
    private Integer volume;
    private List<String> serviceNames;
    private String address;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public Integer getWorkLong() {
        return workLong;
    }

    public Integer getAge() {
        return age;
    }

    public Integer getVolume() {
        return volume;
    }

    public List<String> getServiceNames() {
        return serviceNames;
    }

    public String getAddress() {
        return address;
    }
}
