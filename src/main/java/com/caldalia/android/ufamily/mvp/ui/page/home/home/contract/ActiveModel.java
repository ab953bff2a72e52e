/*
 * Declares the data operations the home screens consume: activities, banners, community info and
 * news, friend recommendations, following, and dynamics with likes and comments. Each call returns
 * an Observable that the presenters subscribe to. Paged queries come wrapped in ListResp, while
 * whole lists come as a plain List.
 */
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

import io.reactivex.Observable;

import java.util.List;

/**
 * Shared data source: both ActivePresenter and HomeV20Presenter are built with this type. Every
 * method returns an Observable of its result.
 */
public interface ActiveModel extends IModel {
    Observable<List<ActiveResult>> getActiveList(int communityId);
    /**
     * Paged by page number and page size, unlike getAttentionDynamic, which pages from a starting
     * id.
     */
    Observable<ListResp<ActiveResult>> getActivesByPage(int pageNum, int pageSize);
    Observable<ActiveResult> getActiveDetail(int activeId);
    Observable<ListResp<ActiveResult>> getActives(ActiveParams params);
    /**
     * enrollActive and cancelEnroll both take the activity id and emit an Integer; the interface
     * does not say what that number holds.
     */
    Observable<Integer> enrollActive(int activeId);
    Observable<Integer> cancelEnroll(int activeId);
    Observable<List<NewBanner>> getBanners(int ownerId);   // 获得banners
    Observable<CommunityInfoResult> getCommunityInfo(int communityId);
    Observable<List<FriendRecoResult>> getFriendRecoList(int userId); // 好友推荐数据
    Observable<Integer> followUser(int followedUserId);
    /**
     * Takes the target id plus two flags: one for the new follow state and one for whether a
     * dialog is shown.
     */
    Observable<Integer> updateFollowStatus(int id, boolean isFollow, boolean isShowDialog);
    Observable<Integer> performDynamicAction(int id);
    Observable<ListResp<DynamicResult>> getDynamicList(DynamicListParams params);
    Observable<ListResp<DynamicResult>> getAttentionDynamic(int startId, int pageSize, int type);
    Observable<Integer> likeDynamic(int id);
    Observable<Integer> unlikeDynamic(int id);
    Observable<Integer> submitComment(CommentParams params);
    Observable<ListResp<CommunityNewResult>> getCommunityList(int communityId); //社区新闻数据
}
