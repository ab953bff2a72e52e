/*
 * Holds one house member's name, phone, room id and type code; each getter returns its field as
 * set, or null when never set, with no defaults or checks.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class MyHouseMemberResult extends BaseBean {

    /**
     * 成员姓名
     */
    private String name;

    /**
     * 成员房屋id
     */
    private Integer ownerRoomId;

    /**
     * 成员电话
     */
    private String phone;

    /**
     * 成员类型
     */
    private Integer type;

    /**
     * 成员姓名
     *
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * 成员房屋id
     *
     * @return
     */
    public Integer getOwnerRoomId() {
        // A boxed id that is null when unset, so unboxing it needs a null check first.
        return ownerRoomId;
    }

    /**
     * 成员电话
     *
     * @return
     */
    public String getPhone() {
        return phone;
    }

    /**
     * 成员类型
     *
     * @return
     */
    public Integer getType() {
        // The type code is returned raw and may be null; no label mapping exists here.
        return type;
    }

    /**
     * 成员姓名
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 成员房屋id
     *
     * @param ownerRoomId
     */
    public void setOwnerRoomId(Integer ownerRoomId) {
        this.ownerRoomId = ownerRoomId;
    }

    /**
     * 成员电话
     *
     * @param phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 成员类型
     *
     * @param type
     */
    public void setType(Integer type) {
        this.type = type;
    }
}
