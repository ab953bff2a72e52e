/*
 * Holds one community's description, image, area figures and head counts. Every area getter and
 * the total head count replace null with 0, and the id getter uses -1 instead. The owner, tenant,
 * worker and other counts return raw nullable values. Callers can do arithmetic on the defaulted
 * getters directly but must check the raw ones first.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class CommunityInfoResult extends BaseBean {
    /**
     * Areas are nullable Floats, and each getter turns null into 0.0f.
     */
    private Float publicArea;
    private Float otherArea;
    private String communityDescribe;
    private Float buildArea;
    private Integer id;
    private Float greenArea;
    private Float communityArea;
    private Integer communityPeople;
    private Integer owner;
    private Integer otherPeople;
    private Integer worker;
    private Integer tenant;
    private String communityImage;

    public Float getBuildArea() {
        // The int 0 and the Float promote to float, so a null area comes back as 0.0 and a stored
        // 120.5 stays 120.5.
        return buildArea == null ? 0 : buildArea;
    }

    public Float getCommunityArea() {
        return communityArea == null ? 0 : communityArea;
    }

    public String getCommunityDescribe() {
        return communityDescribe;
    }

    public String getCommunityImage() {
        return communityImage;
    }

    public Integer getCommunityPeople() {
        return communityPeople == null ? 0 : communityPeople;
    }

    public Float getGreenArea() {
        return greenArea == null ? 0 : greenArea;
    }

    public Integer getId() {
        // An absent id gives -1 rather than 0, so callers comparing against -1 can tell a missing
        // id from a stored one; a stored 0 still reads 0.
        return id == null ? -1 : id;
    }

    public Float getOtherArea() {
        return otherArea == null ? 0 : otherArea;
    }

    public Integer getOtherPeople() {
        // No default here: unlike getCommunityPeople, a null head count comes back null and would
        // throw if unboxed.
        return otherPeople;
    }

    public Integer getOwner() {
        return owner;
    }

    public Float getPublicArea() {
        return publicArea == null ? 0 : publicArea;
    }

    public Integer getTenant() {
        return tenant;
    }

    public Integer getWorker() {
        return worker;
    }

    public void setBuildArea(Float buildArea) {
        this.buildArea = buildArea;
    }

    public void setCommunityArea(Float communityArea) {
        this.communityArea = communityArea;
    }

    public void setCommunityDescribe(String communityDescribe) {
        this.communityDescribe = communityDescribe;
    }

    public void setCommunityImage(String communityImage) {
        this.communityImage = communityImage;
    }

    public void setCommunityPeople(Integer communityPeople) {
        this.communityPeople = communityPeople;
    }

    public void setGreenArea(Float greenArea) {
        this.greenArea = greenArea;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOtherArea(Float otherArea) {
        this.otherArea = otherArea;
    }

    public void setOtherPeople(Integer otherPeople) {
        this.otherPeople = otherPeople;
    }

    public void setOwner(Integer owner) {
        this.owner = owner;
    }

    public void setPublicArea(Float publicArea) {
        this.publicArea = publicArea;
    }

    public void setTenant(Integer tenant) {
        this.tenant = tenant;
    }

    public void setWorker(Integer worker) {
        this.worker = worker;
    }
}
