/*
 * Holds the data for one row of a multi-type home list: an integer item type, which the
 * MultiItemEntity adapter reads through getItemType, and one slot for each kind of content. A row
 * is created with its type fixed and then filled through setters, usually only in the slot that
 * matches its type. fromDynamicResults is a factory that wraps each dynamic result in its own row
 * of type 3.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldalia.android.ufamily.mvp.http.entity.result.ActiveResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityInfoResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNewResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNoticeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.FriendRecoResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.NewBanner;

import java.util.ArrayList;
import java.util.List;

public class HomeMultiItemEntity implements MultiItemEntity {

    /**
     * Set only in the constructor and never changed afterwards, so a row cannot switch to another
     * view type once created.
     */
    private int itemType;

    /**
     * 小区信息
     */
    private CommunityInfoResult communityInfo;

    /**
     * banner
     */
    private List<NewBanner> newBannerList;

    /**
     * 小区通知
     */
    private CommunityNoticeResult notice;

    /**
     * 活动推荐
     */
    private List<ActiveResult> actives;

    /**
     * 动态
     */
    private DynamicResult dynamicResult;

    /**
     * 推荐好友
     */
    private List<FriendRecoResult> friendList;

    /**
     * 小区动态
     */
    private List<CommunityNewResult> communityNews;

    /**
     * Returns a new list with one type-3 row per input element, in input order. A null input gives
     * an empty mutable list rather than null, so callers can iterate or add without a check. A
     * null element is wrapped as it is, giving a row whose dynamicResult is null. For example, two
     * results give two rows, each with itemType 3 and only dynamicResult set.
     */
    public static List<HomeMultiItemEntity> fromDynamicResults(List<DynamicResult> results) {
        if (results == null) {
            return new ArrayList<>();
        }
        List<HomeMultiItemEntity> entities = new ArrayList<>();
        for (DynamicResult result : results) {
            HomeMultiItemEntity entity = new HomeMultiItemEntity(3);
            entity.setDynamicResult(result);
            entities.add(entity);
        }
        return entities;
    }

    public List<ActiveResult> getActives() {
        return actives;
    }

    public List<CommunityNewResult> getCommunityNews() {
        return communityNews;
    }

    public DynamicResult getDynamicResult() {
        return dynamicResult;
    }

    public List<FriendRecoResult> getFriendList() {
        return friendList;
    }

    public List<NewBanner> getNewBannerList() {
        return newBannerList;
    }

    public CommunityNoticeResult getNotice() {
        return notice;
    }

    /**
     * Hands the adapter the value passed to the constructor, so it can pick the layout for this
     * row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setActives(List<ActiveResult> actives) {
        this.actives = actives;
    }

    public void setCommunityNews(List<CommunityNewResult> communityNews) {
        this.communityNews = communityNews;
    }

    public void setDynamicResult(DynamicResult dynamicResult) {
        this.dynamicResult = dynamicResult;
    }

    public void setFriendList(List<FriendRecoResult> friendList) {
        this.friendList = friendList;
    }

    public void setNewBannerList(List<NewBanner> newBannerList) {
        this.newBannerList = newBannerList;
    }

    public HomeMultiItemEntity(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Prints the type and every content slot, so slots that were never filled show as null in
     * logs.
     */
    @Override
    public String toString() {
        return "HomeMultiItemEntity{" +
                "itemType=" + itemType +
                ", communityInfo=" + communityInfo +
                ", newBannerList=" + newBannerList +
                ", notice=" + notice +
                ", actives=" + actives +
                ", dynamicResult=" + dynamicResult +
                ", friendList=" + friendList +
                ", communityNews=" + communityNews +
                '}';
    }
}
