/*
 * Holds one blocked user's avatar, nickname, resource id and signature, each passed through its
 * getter and setter unchanged.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

//已屏蔽用户列表
public class ShieldResult extends BaseBean {

    private String headImg;
    private String nickname;
    /**
     * The only numeric field. It is boxed, so an absent id reads as null, not 0.
     */
    private Integer resourceId;
    private String signature;


    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public String getSignature() {
        return signature;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
