/*
 * Holds a user profile as a bean extending BaseBean and applies display defaults in its getters.
 * Getters for counts and statuses turn null into a fixed fallback of 0, -1 or 2. Several text
 * getters turn null or whitespace-only values into a fixed placeholder text. The helpers
 * isCommunityOwner, isConcern and isVip read the defaulted getters, while hasFace checks its field
 * directly. Setters store values unchanged, including null, so the defaults apply only when a
 * value is read.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.blankj.utilcode.util.TimeUtils;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class UserResult extends BaseBean {

    /**
     * Age has no default, so getAge can return null.
     */
    private Integer age;
    private String alias;
    private String backImg;
    private String birthday;
    private Integer communityOwnerStatus;
    private Integer concernNum;
    private Integer concernStatus;
    private String faceCollectionImg;
    private Integer fansNum;
    private Integer gender;
    private String headImg;
    private Integer hkeeperId;
    private String hobby;
    private String hxName;
    private Integer id;
    private String industry;
    private String keeperHxName;
    private String keeperPhone;
    private Integer lastCommunityId;
    private String lastCommunityName;
    private String lifeState;
    private String nickName;
    private Integer ownerId;
    /**
     * This is kept as the string that was set and is only reformatted when getVipInvalidTime reads
     * it.
     */
    private String payMemberExpiredTime;
    private Integer payMemberStatus;
    private String phone;
    private Integer praiseNum;
    private String region;
    private String signature;

    public Integer getAge() {
        return age;
    }

    public String getAlias() {
        return alias;
    }

    public String getBackImg() {
        return backImg;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Null becomes 0, which isCommunityOwner treats as not an owner.
     */
    public Integer getCommunityOwnerStatus() {
        if (communityOwnerStatus == null) {
            return 0;
        }
        return communityOwnerStatus;
    }

    /**
     * Null becomes 0, as it does in getFansNum and getPraiseNum, so counts can be shown or added
     * without a null check.
     */
    public Integer getConcernNum() {
        if (concernNum == null) {
            return 0;
        }
        return concernNum;
    }

    /**
     * Null becomes 0, which isConcern reads as false.
     */
    public Integer getConcernStatus() {
        if (concernStatus == null) {
            return 0;
        }
        return concernStatus;
    }

    public String getFaceCollectionImg() {
        return faceCollectionImg;
    }

    public Integer getFansNum() {
        if (fansNum == null) {
            return 0;
        }
        return fansNum;
    }

    /**
     * Null becomes 2, so getGenderStr gives an unset gender the same label as any code other than
     * 1.
     */
    public Integer getGender() {
        if (gender == null) {
            return 2;
        }
        return gender;
    }

    /**
     * Comparing with the int literal unboxes the value, so it is compared by number. Only 1 yields
     * the first label. A stored 0 or 2, or null after the default of 2, all yield the second.
     */
    public String getGenderStr() {
        return getGender() == 1 ? "男" : "女";
    }

    public String getHeadImg() {
        return headImg;
    }

    /**
     * Null becomes -1 rather than 0, unlike getId, so callers check for -1 to detect a missing
     * value.
     */
    public Integer getHkeeperId() {
        if (hkeeperId == null) {
            return -1;
        }
        return hkeeperId;
    }

    public String getHobby() {
        return hobby;
    }

    public String getHxName() {
        return hxName;
    }

    /**
     * Null becomes 0 here, while getHkeeperId and getLastCommunityId use -1 for the same case.
     */
    public Integer getId() {
        if (id == null) {
            return 0;
        }
        return id;
    }

    public String getIndustry() {
        // The trim test sends a whitespace-only value such as "   " to the placeholder. A
        // non-blank value such as " abc " is returned with its spaces kept.
        if (industry == null || industry.trim().length() == 0) {
            return "未知";
        }
        return industry;
    }

    public String getKeeperHxName() {
        return keeperHxName;
    }

    public String getKeeperPhone() {
        return keeperPhone;
    }

    /**
     * Null becomes -1, which follows the same convention as getHkeeperId.
     */
    public Integer getLastCommunityId() {
        if (lastCommunityId == null) {
            return -1;
        }
        return lastCommunityId;
    }

    public String getLastCommunityName() {
        // This uses the same blank test and placeholder as getIndustry and getRegion.
        if (lastCommunityName == null || lastCommunityName.trim().length() == 0) {
            return "未知";
        }
        return lastCommunityName;
    }

    public String getLifeState() {
        return lifeState;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Unlike the other id getters, this one has no default and can return null.
     */
    public Integer getOwnerId() {
        return ownerId;
    }

    public String getPayMemberExpiredTime() {
        return payMemberExpiredTime;
    }

    /**
     * Null becomes 0, which isVip reads as not a member.
     */
    public Integer getPayMemberStatus() {
        if (payMemberStatus == null) {
            return 0;
        }
        return payMemberStatus;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getPraiseNum() {
        if (praiseNum == null) {
            return 0;
        }
        return praiseNum;
    }

    public String getRegion() {
        if (region == null || region.trim().length() == 0) {
            return "未知";
        }
        return region;
    }

    /**
     * A null, empty or whitespace-only signature is replaced by a fixed placeholder sentence.
     * getTrueSignature gives the stored value without that substitution.
     */
    public String getSignature() {
        if (signature == null || signature.trim().length() <= 0) {
            return "这个人很懒，什么都没说";
        }
        return signature;
    }

    /**
     * Only null is replaced, by an empty string. A whitespace-only signature is returned as
     * stored, never as the placeholder.
     */
    public String getTrueSignature() {
        return signature == null ? "" : signature;
    }

    /**
     * Null yields an empty string. Otherwise the stored text is parsed with the pattern that
     * TimeUtils.string2Millis uses by default and formatted back as yyyy-MM-dd, so only the date
     * part remains.
     */
    public String getVipInvalidTime() {
        if (getPayMemberExpiredTime() == null) {
            return "";
        }
        return TimeUtils.millis2String(TimeUtils.string2Millis(getPayMemberExpiredTime()), "yyyy-MM-dd");
    }

    /**
     * This reads the raw field rather than a getter. Both null and whitespace-only values count as
     * having no face image.
     */
    public boolean hasFace() {
        return faceCollectionImg != null && faceCollectionImg.trim().length() > 0;
    }

    /**
     * Only a status of exactly 1 counts, so 0, null (read as 0) or 2 all give false.
     */
    public boolean isCommunityOwner() {
        return getCommunityOwnerStatus() == 1;
    }

    /**
     * Any positive status counts, unlike isVip and isCommunityOwner, which need exactly 1. For
     * example, 2 gives true, while 0, null or a negative value give false.
     */
    public boolean isConcern() {
        return getConcernStatus() > 0;
    }

    /**
     * Only exactly 1 counts, and an unset status reads as 0 through getPayMemberStatus, giving
     * false.
     */
    public boolean isVip() {
        return getPayMemberStatus() == 1;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCommunityOwnerStatus(Integer communityOwnerStatus) {
        this.communityOwnerStatus = communityOwnerStatus;
    }

    public void setConcernNum(Integer concernNum) {
        this.concernNum = concernNum;
    }

    public void setConcernStatus(Integer concernStatus) {
        this.concernStatus = concernStatus;
    }

    public void setFaceCollectionImg(String faceCollectionImg) {
        this.faceCollectionImg = faceCollectionImg;
    }

    public void setFansNum(Integer fansNum) {
        this.fansNum = fansNum;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHkeeperId(Integer hkeeperId) {
        this.hkeeperId = hkeeperId;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setHxName(String hxName) {
        this.hxName = hxName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setKeeperHxName(String keeperHxName) {
        this.keeperHxName = keeperHxName;
    }

    public void setKeeperPhone(String keeperPhone) {
        this.keeperPhone = keeperPhone;
    }

    public void setLastCommunityId(Integer lastCommunityId) {
        this.lastCommunityId = lastCommunityId;
    }

    public void setLastCommunityName(String lastCommunityName) {
        this.lastCommunityName = lastCommunityName;
    }

    public void setLifeState(String lifeState) {
        this.lifeState = lifeState;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void setPayMemberExpiredTime(String payMemberExpiredTime) {
        this.payMemberExpiredTime = payMemberExpiredTime;
    }

    public void setPayMemberStatus(Integer payMemberStatus) {
        this.payMemberStatus = payMemberStatus;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPraiseNum(Integer praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Null and blank values are stored as they are, and getSignature substitutes the placeholder
     * only when the value is read.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }
}
