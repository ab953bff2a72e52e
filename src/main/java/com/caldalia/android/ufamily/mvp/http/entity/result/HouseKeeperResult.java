/*
 * Holds a name and a phone number as two strings; each is stored by its setter and returned
 * unchanged, and is null when never set.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class HouseKeeperResult extends BaseBean {

    /**
     * hxName : 环信名称
     * phone : 环信绑定的手机号
     */

    private String hxName;
    private String phone;

    public String getHxName() {
        return hxName;
    }

    public String getPhone() {
        return phone;
    }

    public void setHxName(String hxName) {
        this.hxName = hxName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
