package com.caldalia.android.ufamily.mvp.ui.page.home.home.contract;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.params.ActiveParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.DynamicListParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.ActiveResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityInfoResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNewResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.FriendRecoResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.NewBanner;

import j.a.l_2;

import java.util.List;

/**
 * Shared data source: both ActivePresenter and HomeV20Presenter are built with this type. Every
 * method returns an l_2 of its result.
 */
public interface ActiveModel extends IModel {
    l_2<List<ActiveResult>> getActiveList(int communityId);
    /**
     * Paged calls return ListResp, while getActiveList returns a plain List for one community.
     */
    l_2<ListResp<ActiveResult>> getActivesByPage(int pageNum, int pageSize);
    l_2<ActiveResult> getActiveDetail(int activeId);
    l_2<ListResp<ActiveResult>> getActives(ActiveParams params);
    l_2<Integer> enrollActive(int activeId);
    l_2<Integer> cancelEnroll(int activeId);
    l_2<List<NewBanner>> getBanners(int ownerId);   // 获得banners
    l_2<CommunityInfoResult> getCommunityInfo(int communityId);
    l_2<List<FriendRecoResult>> getFriendRecoList(int userId); // 好友推荐数据
    l_2<Integer> followUser(int followedUserId);
    /**
     * Unlike followUser, this takes the wanted follow state explicitly, so one call can either
     * follow or unfollow.
     */
    l_2<Integer> updateFollowStatus(int id, boolean isFollow, boolean isShowDialog);
    l_2<Integer> performDynamicAction(int id);
    l_2<ListResp<DynamicResult>> getDynamicList(DynamicListParams params);
    l_2<ListResp<DynamicResult>> getAttentionDynamic(int userId, int pageNum, int pageSize);
    /**
     * Like and unlike are separate calls on the same dynamic id. The caller picks one from the
     * current state.
     */
    l_2<Integer> likeDynamic(int id);
    l_2<Integer> unlikeDynamic(int id);
    l_2<Integer> submitComment(CommentParams params);
    l_2<ListResp<CommunityNewResult>> getCommunityList(int communityId); //社区新闻数据
}
