/*
 * Serves the home feed, activity, banner, friend and community screens through DynamicApi,
 * ActivityApi, EstateService and CommunityApi. Each method asks the shared repository manager for
 * a service, makes one call and returns the composed Observable without subscribing to it, so
 * nothing here runs until the caller subscribes. Calls whose result carries data compose
 * RxTransformers.extractData, and most that only need an acknowledgement compose checkCode.
 * submitComment is the exception: it returns an Integer but uses extractData. Request bodies are
 * JSON strings passed to the inherited getRequestBody, built with GsonUtils for some maps and with
 * fastjson for params objects and the enrolment map.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.blankj.utilcode.util.GsonUtils;
import com.caldalia.android.mcas.di.scope.FragmentScope;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.api.ActivityApi;
import com.caldalia.android.ufamily.api.CommunityApi;
import com.caldalia.android.ufamily.api.DynamicApi;
import com.caldalia.android.ufamily.api.EstateService;
import com.caldalia.android.ufamily.rx.RxTransformers;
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
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 首页动态
 */
@FragmentScope
public class HomeV20Model extends BaseModel implements ActiveModel {

    /**
     * BaseModel keeps the manager as mRepositoryManager, and every method below depends on it to
     * obtain its API service.
     */
    public HomeV20Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ListResp<DynamicResult>> getDynamicList(DynamicListParams params) {
        // The seven params values are passed by position, so any change to getDynamicPage's
        // parameter order must be matched here.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .getDynamicPage(params.getStartId(), params.getPageSize(), params.getTopicId(), params.getTopicTitle(),
                        params.getIsHot(), params.getType(), params.getUserId())
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<ListResp<DynamicResult>> getAttentionDynamic(int offset, int size, int userId) {
        // offset, size and userId go straight to getConcernDynamics with no defaults or checks.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .getConcernDynamics(offset,size,userId)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> updateFollowStatus(int resourceId, boolean statusFlag, boolean doubleFlag) {
        // The booleans become integers before Gson serializes the map; for example resourceId 7,
        // statusFlag true and doubleFlag false give resourceId 7, statusFlag 1 and type 1, while
        // doubleFlag true gives type 2.
        Map<String, Object> map = new HashMap<>();
        map.put("resourceId", resourceId);
        map.put("statusFlag", statusFlag ? 1 : 0);
        map.put("type", doubleFlag ? 2 : 1);
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .updateShield(getRequestBody(GsonUtils.toJson(map)))
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<Integer> performDynamicAction(int id) {
        // The only request made is deleteDynamic with the given id, and the caller receives only
        // the checkCode result.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .deleteDynamic(id)
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<ListResp<ActiveResult>> getActives(ActiveParams params) {
        // All five ActiveParams values are passed by position to getActivityDetailPage.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getActivityDetailPage(params.getPage(), params.getPageSize(), params.getPubType(), params.getStatus(), params.getType())
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<List<ActiveResult>> getActiveList(int top) {
        // The first argument is always 5, and the caller's top value goes in second.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .listHotActivities(5, top)
                .compose(RxTransformers.extractData());
    }

    /**
     * The activity id is posted under the key "activityId", serialized with fastjson's JSON.toJSONString
     * rather than GsonUtils.
     */
    @Override
    public Observable<Integer> enrollActive(int activeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activeId);
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .addActivity(getRequestBody(com.alibaba.fastjson.JSON.toJSONString(map)))
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<List<NewBanner>> getBanners(int type) {
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getBanners(type)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> followUser(int userId) {
        // The followed user's id is sent under the key beConcernId, the same body
        // MessageModel.followUser builds.
        Map<String, Object> map = new HashMap<>();
        map.put("beConcernId", userId);
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .addConcern(getRequestBody(GsonUtils.toJson(map)))
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<Integer> cancelEnroll(int id) {
        // Cancelling an enrolment calls ActivityApi.cancelReport with the id as given.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .cancelReport(id)
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<ListResp<CommunityNewResult>> getCommunityList(int communityId) {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .listCommunityArticles(communityId)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> submitComment(CommentParams params) {
        // The whole CommentParams object goes through fastjson, and the Integer result comes from
        // extractData, not checkCode.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .addComment(getRequestBody(com.alibaba.fastjson.JSON.toJSONString(params)))
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<CommunityInfoResult> getCommunityInfo(int communityId) {
        return mRepositoryManager.obtainRetrofitService(CommunityApi.class)
                .getCommunityIntroduction(communityId)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<List<FriendRecoResult>> getFriendRecoList(int communityId) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .getRecommendFriends(communityId)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> likeDynamic(int id) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .addPraise(id)
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<ListResp<ActiveResult>> getActivesByPage(int offset, int page) {
        // The third argument of getActivityPage is always null, and offset and page are passed
        // through unchanged.
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getActivityPage(offset, page, null)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<ActiveResult> getActiveDetail(int id) {
        return mRepositoryManager.obtainRetrofitService(ActivityApi.class)
                .getActivityDetail(id)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> unlikeDynamic(int id) {
        // This is the counterpart of likeDynamic: both take the same id, and cancelPraise replaces
        // addPraise.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .cancelPraise(id)
                .compose(RxTransformers.checkCode());
    }
}
