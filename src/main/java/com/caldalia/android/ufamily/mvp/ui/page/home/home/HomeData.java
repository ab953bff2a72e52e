/*
 * Carries the lists gathered for one home-page load: banners, friend recommendations, activities,
 * community news and dynamics. HomeV20Fragment.showHomeData reads them through the getters and
 * turns each list into rows of the home list. A getter returns null for any list whose setter was
 * never called.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home;

import com.caldalia.android.ufamily.mvp.http.entity.result.ActiveResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityInfoResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNewResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.FriendRecoResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.NewBanner;

import java.util.List;

public class HomeData {

    /**
     * Each list stays null until its setter runs. The fragment's builders skip a null or empty
     * list, with one exception: buildDataListB adds a community row for any non-null list, even an
     * empty one.
     */
    private List<ActiveResult> activeList;
    private List<CommunityNewResult> communityList;
    private List<DynamicResult> dynamicList;
    private List<FriendRecoResult> friendRecoList;
    private List<NewBanner> banners;

    public List<ActiveResult> getActiveList() {
        return activeList;
    }

    public List<CommunityNewResult> getCommunityList() {
        return communityList;
    }

    public List<DynamicResult> getDynamicList() {
        return dynamicList;
    }

    public List<FriendRecoResult> getFriendRecoList() {
        return friendRecoList;
    }

    public List<NewBanner> getBanners() {
        return banners;
    }

    public void setActiveList(List<ActiveResult> activeList) {
        this.activeList = activeList;
    }

    public void setCommunityList(List<CommunityNewResult> communityList) {
        this.communityList = communityList;
    }

    public void setDynamicList(List<DynamicResult> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public void setFriendRecoList(List<FriendRecoResult> friendRecoList) {
        this.friendRecoList = friendRecoList;
    }

    public void setBanners(List<NewBanner> banners) {
        this.banners = banners;
    }

    public void setCommunityInfo(CommunityInfoResult communityInfo) {
    }
}
