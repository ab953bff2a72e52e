/*
 * Holds one follow-list entry: the beConcernId, beConcernNickName and concernId fields, the user's
 * nickname, avatar, signature and timestamps, plus a concernFans flag. getConcernFans maps null to
 * 0, and isFans is true only when that flag is 1, so an unset value and 0 both read as not a fan.
 * getSignature substitutes a fixed placeholder text when the stored signature is null, empty or
 * only whitespace, while setSignature stores the raw value.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class FansResult extends BaseBean {

    private Integer beConcernId;
    private String beConcernNickName;
    private Integer concernId;
    private Integer concernFans;
    private String createTime;
    private String headImg;
    private Integer id;
    private String updateTime;
    private String nickname;
    private String signature;

    public Integer getBeConcernId() {
        return beConcernId;
    }

    public String getBeConcernNickName() {
        return beConcernNickName;
    }

    public Integer getConcernFans() {
        return concernFans == null ? 0 : concernFans;
    }

    public Integer getConcernId() {
        return concernId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Integer getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSignature() {
        // trim() before length() makes a value like "   " count as empty too, so it also gets the
        // placeholder; a signature with text is returned as stored, untrimmed.
        return signature == null || signature.trim().length() == 0 ? "这个人很懒什么都没有留下~~" : signature;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Uses getConcernFans rather than the field, so a null flag compares as 0 and never throws.
     */
    public boolean isFans() {
        return getConcernFans() == 1;
    }

    public void setBeConcernId(Integer beConcernId) {
        this.beConcernId = beConcernId;
    }

    public void setBeConcernNickName(String beConcernNickName) {
        this.beConcernNickName = beConcernNickName;
    }

    public void setConcernFans(Integer concernFans) {
        this.concernFans = concernFans;
    }

    public void setConcernId(Integer concernId) {
        this.concernId = concernId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
