/*
 * Holds one person entry with profile fields, contact strings and a follow flag. Getters return
 * stored values unchanged except concern, whose getter maps null to 0 so that the boolean check
 * never unboxes null.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class ChatSearchPersonResult extends BaseBean {

    private Integer concern;
    private Integer userId;
    private String headImg;
    private String nickName;
    private Integer gender;
    private String signature;
    private String wxOpenId;
    private String phone;

    public Integer getConcern() {
        // A null concern yields 0; any stored value, such as 1, is returned as is.
        return concern == null ? 0 : concern;
    }

    public Integer getGender() {
        // Returned raw and may be null, so unboxing it into an int needs a check first.
        return gender;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSignature() {
        return signature;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public boolean isConcern() {
        // True only for a concern of exactly 1; null, 0 or any other number gives false.
        return getConcern() == 1;
    }

    public void setConcern(Integer concern) {
        this.concern = concern;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }
}
