/*
 * Bundles several lists and scalar values into one result object that extends BaseBean: banner,
 * activity, notice, staff and neighbor lists, a circle list, the hxName string, an owner flag, and
 * store and community ids. Each list field starts as null, not empty, until a setter fills it, so
 * check for null before iterating. Most fields have a plain getter and setter named after them.
 * The staff list is the exception: it is read and written through accessors with a different name.
 */
package com.caldalia.android.ufamily.mvp.http.entity.multi;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;
import com.caldalia.android.ufamily.mvp.http.entity.result.CircleHomeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeActiveEntity;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeBannerResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeFriendsEntity;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeNoticeEntity;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeServiceTeamEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeDataResult extends BaseBean {

    /**
     * Every setter stores the caller's list reference, so later changes the caller makes to that
     * list show up here too.
     */
    private ArrayList<HomeBannerResult> bannerList;
    private ArrayList<HomeActiveEntity> estateActivityList;
    private ArrayList<HomeNoticeEntity> estateNoticeList;
    /**
     * Read by getServiceTeamList and written by setServiceTeamList, not by accessors named after
     * this field; a rename must keep the field and that pair in step.
     */
    private ArrayList<HomeServiceTeamEntity> estateEmpList;
    private ArrayList<HomeFriendsEntity> neighborList;

    /**
     * Typed as the List interface, unlike the ArrayList fields above.
     */
    private List<CircleHomeResult> circleHomeList;
    private String hxName;
    /**
     * Read through isOwnerFlag, the usual bean accessor form for a boolean; it is false until set.
     */
    private boolean ownerFlag;
    /**
     * Both ids are primitive ints, so they read as zero when never set, never null.
     */
    private int storeId;
    private int sysCommunityId;

    public ArrayList<HomeBannerResult> getBannerList() {
        return bannerList;
    }

    public ArrayList<HomeActiveEntity> getEstateActivityList() {
        return estateActivityList;
    }

    public ArrayList<HomeNoticeEntity> getEstateNoticeList() {
        return estateNoticeList;
    }

    public String getHxName() {
        return hxName;
    }

    public ArrayList<HomeFriendsEntity> getNeighborList() {
        return neighborList;
    }

    public ArrayList<HomeServiceTeamEntity> getServiceTeamList() {
        return estateEmpList;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getSysCommunityId() {
        return sysCommunityId;
    }

    public boolean isOwnerFlag() {
        return ownerFlag;
    }

    public void setBannerList(ArrayList<HomeBannerResult> bannerList) {
        this.bannerList = bannerList;
    }

    public void setEstateActivityList(ArrayList<HomeActiveEntity> estateActivityList) {
        this.estateActivityList = estateActivityList;
    }

    public void setEstateNoticeList(ArrayList<HomeNoticeEntity> estateNoticeList) {
        this.estateNoticeList = estateNoticeList;
    }

    public void setHxName(String hxName) {
        this.hxName = hxName;
    }

    public void setNeighborList(ArrayList<HomeFriendsEntity> neighborList) {
        this.neighborList = neighborList;
    }

    public void setOwnerFlag(boolean ownerFlag) {
        this.ownerFlag = ownerFlag;
    }

    public void setServiceTeamList(ArrayList<HomeServiceTeamEntity> estateEmpList) {
        this.estateEmpList = estateEmpList;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setSysCommunityId(int sysCommunityId) {
        this.sysCommunityId = sysCommunityId;
    }
}
