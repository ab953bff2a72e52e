/*
 * Holds a user profile as fifteen independent fields with getters and setters. age, gender and id
 * are boxed Integers; the rest are Strings for dates, image addresses, text and contact details.
 * Every field starts null, so a partly filled object leaves the others null. Callers must check
 * the Integers before unboxing. No field is checked or derived from another.
 */
package com.caldalia.android.ufamily.mvp.http.entity.params;

public class UserInfoParams extends BaseParam {


    /**
     * age : 年龄
     * birthday : 出生日期
     * faceCollectionImg : 人脸照片
     * gender : 性别
     * headImg : 头像
     * hobby : 爱好
     * id : id
     * industry : 行业
     * label : 标签
     * lifeState : 生活状态
     * nickName : 昵称
     * phone : 手机号码
     * region : 地区
     * signature : 个性签名
     */
    private Integer age;
    /**
     * backImg is the one field missing from the list above; like headImg, it is a String stored as
     * given.
     */
    private String backImg;
    /**
     * birthday is a String, and age is a separate Integer, so nothing here derives one from the
     * other or keeps them consistent.
     */
    private String birthday;
    private String faceCollectionImg;
    /**
     * Gender is an Integer code with no values defined here, so null or any number is stored
     * unchanged.
     */
    private Integer gender;
    private String headImg;
    private String hobby;
    /**
     * A boxed id that stays null until setId runs; unboxing it earlier throws
     * NullPointerException.
     */
    private Integer id;
    private String industry;
    private String label;
    private String lifeState;
    private String nickName;
    /**
     * Kept as free text; no format or length check happens here.
     */
    private String phone;
    private String region;
    private String signature;

    public Integer getAge() {
        return age;
    }

    public String getBackImg() {
        return backImg;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getFaceCollectionImg() {
        return faceCollectionImg;
    }

    public Integer getGender() {
        return gender;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHobby() {
        return hobby;
    }

    public Integer getId() {
        return id;
    }

    public String getIndustry() {
        return industry;
    }

    public String getLabel() {
        return label;
    }

    public String getLifeState() {
        return lifeState;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegion() {
        return region;
    }

    public String getSignature() {
        return signature;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFaceCollectionImg(String faceCollectionImg) {
        this.faceCollectionImg = faceCollectionImg;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLifeState(String lifeState) {
        this.lifeState = lifeState;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
