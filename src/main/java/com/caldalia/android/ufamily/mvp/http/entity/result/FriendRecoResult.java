/*
 * Holds one recommended user: id, nickname, avatar and a numeric gender, where getGender turns
 * null into 2 and isBoy is true only for 1.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class FriendRecoResult extends BaseBean {

    private Integer gender;
    private String headImg;
    private String nickName;
    private Integer userId;

    /**
     * Null reads as 2, so an unset gender makes isBoy false, the same as any value other than 1.
     */
    public Integer getGender() {
        return gender == null ? 2 : gender;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getUserId() {
        return userId;
    }

    public boolean isBoy() {
        return getGender() == 1;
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

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
