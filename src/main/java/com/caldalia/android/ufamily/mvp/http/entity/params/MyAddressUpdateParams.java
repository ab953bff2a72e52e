/*
 * Carries one address record for an update: the consignee's name, phone and gender, the community
 * by id and name, the building and detail text, the record id and a default flag. Every numeric
 * field is a boxed Integer, so any of them can be left null. Callers that unbox a value must check
 * it first. No field is validated or derived from another here.
 */
package com.caldalia.android.ufamily.mvp.http.entity.params;

public class MyAddressUpdateParams extends BaseParam {

    private String buildingNumber;
    private String communityName;
    private String consigneeName;
    private String detailAddress;
    /**
     * Gender is kept as an Integer code, not an enum, so null or any number is stored unchanged.
     */
    private Integer gender;
    private Integer id;
    private String phone;
    private Integer sysCommunityId;
    /**
     * Held as an Integer rather than a boolean, so code reading it must compare numeric values and
     * handle null.
     */
    private Integer whetherDefault;

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getSysCommunityId() {
        return sysCommunityId;
    }

    public Integer getWhetherDefault() {
        return whetherDefault;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSysCommunityId(Integer sysCommunityId) {
        this.sysCommunityId = sysCommunityId;
    }

    public void setWhetherDefault(Integer whetherDefault) {
        this.whetherDefault = whetherDefault;
    }
}
