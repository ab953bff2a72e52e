package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * A delivery address of the user, as GET /admin/app/userAddress/page lists it: the same fields
 * that MyAddressUpdateParams sends. Passed between the address screens as a Serializable extra
 * ("addressResult" to the editor, "addr" back from the list in pick mode).
 */
public class MyAddressResult extends BaseBean {
    private Integer id;
    private String consigneeName;
    private String phone;
    /** 1 for 先生, 2 for 女士. */
    private Integer gender;
    private Integer sysCommunityId;
    private String communityName;
    private String detailAddress;
    private String buildingNumber;
    /** 1 for the default address, 0 otherwise. */
    private Integer whetherDefault;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public boolean isMan() {
        return gender != null && gender == 1;
    }

    public Integer getSysCommunityId() {
        return sysCommunityId;
    }

    public void setSysCommunityId(Integer sysCommunityId) {
        this.sysCommunityId = sysCommunityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public Integer getWhetherDefault() {
        return whetherDefault;
    }

    public void setWhetherDefault(Integer whetherDefault) {
        this.whetherDefault = whetherDefault;
    }

    public boolean isDefault() {
        return whetherDefault != null && whetherDefault == 1;
    }
}
