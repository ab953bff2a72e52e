/*
 * Holds a user's profile as a bean extending BaseBean, with primitive int fields for ids and sex,
 * and String fields for names, phone and images. Each getter returns its field exactly as stored,
 * with no defaults or conversions. Because the ints are primitive, a value that was never set
 * reads as 0 rather than null. Callers therefore cannot tell a missing id from a real 0.
 */
package com.caldalia.android.ufamily.mvp.http.entity.resultbak;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class MineUserInfoResult extends BaseBean {

    /**
     * The birthday is stored as a string and is never parsed here.
     */
    private String birthday;
    /**
     * No blank check is made, so this returns null or an empty string as stored, and callers must
     * test for both.
     */
    private String faceImg;
    private String headImg;
    private String hxName;
    private int id;
    private String name;
    private String nickName;
    private String phone;
    /**
     * This is the raw numeric code with no default and no label mapping, so an unset value reads
     * as 0.
     */
    private int sex;
    private int storeId;
    private int sysCommunityId;
    private int userId;
    private int userLevel;

    public String getBirthday() {
        return birthday;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHxName() {
        return hxName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getSysCommunityId() {
        return sysCommunityId;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isVip() {
        return true;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHxName(String hxName) {
        this.hxName = hxName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setSysCommunityId(int sysCommunityId) {
        this.sysCommunityId = sysCommunityId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
