package com.caldalia.android.ufamily.mvp.http.entity.helper;

/**
 * One member of a decoration project as the order detail lists it: name, avatar address, role
 * (e.g. 项目经理) and phone number.
 */
public class GMProjectMemberResult {
    private final String name;
    private final String avatar;
    private final String desc;
    private final String phone;

    public GMProjectMemberResult(String name, String avatar, String desc, String phone) {
        this.name = name;
        this.avatar = avatar;
        this.desc = desc;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public String getPhone() {
        return phone;
    }
}
