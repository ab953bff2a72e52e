/*
 * Serves the social feed, comments, topics, follows and reports by mapping each method to one
 * DynamicApi, UserApi or QiniuTokenApi call obtained from the inherited mRepositoryManager.
 * Request bodies come from a params object or a small HashMap and are serialized to JSON, with
 * fastjson everywhere except createTopic, which uses GsonUtils. Each body is wrapped by
 * BaseModel's getRequestBody. Results pass through RxTransformers: extractData for calls with a
 * payload and checkCode for most Integer-typed actions. The class holds no fields, so its calls
 * are independent and can come in any order.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.api.DynamicApi;
import com.caldalia.android.ufamily.api.QiniuTokenApi;
import com.caldalia.android.ufamily.api.UserApi;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentReplyParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.DynamicListParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.DynamicPubParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.UserInfoParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.AboutGoodsResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicReportTypeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.FansResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShieldResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.TopicResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

public class DynamicModel extends BaseModel implements IDynamicModel {
    public DynamicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The seven params getters are passed by position, so their order must match getDynamicPage.
     * Unlike searchDynamics, the first argument is getStartId rather than getPage.
     */
    @Override
    public Observable<ListResp<DynamicResult>> fetchDynamicList(DynamicListParams params) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).getDynamicPage(params.getStartId()
                , params.getPageSize()
                , params.getTopicId()
                , params.getTopicTitle()
                , params.getIsHot()
                , params.getType()
                , params.getUserId())
                .compose(RxTransformers.extractData());
    }

    /**
     * Builds the shield body from the two flags: activity true gives statusFlag 1 and false gives
     * 0, while isHidden true gives type 2 and false gives type 1. For example, dynamic 42 with
     * activity true and isHidden false sends resourceId 42, statusFlag 1 and type 1.
     */
    @Override
    public Observable<Integer> updateDynamicState(int dynamicId, boolean activity, boolean isHidden) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceId", dynamicId);
        map.put("statusFlag", activity ? 1 : 0);
        map.put("type", isHidden ? 2 : 1);
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).updateShield(getRequestBody(JSON.toJSONString(map)))
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<Integer> deleteDynamic(int dynamicId) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).deleteDynamic(dynamicId)
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<Integer> praiseDynamic(int dynamicId) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).addPraise(dynamicId)
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<Integer> deleteComment(int type, int id) {
        // Only type 1 goes to deleteComment. Every other value, including 0 and negatives, goes to
        // deleteReply.
        if (type == 1) {
            return mRepositoryManager.obtainRetrofitService(DynamicApi.class).deleteComment(id)
                    .compose(RxTransformers.checkCode());
        } else {
            return mRepositoryManager.obtainRetrofitService(DynamicApi.class).deleteReply(id)
                    .compose(RxTransformers.checkCode());
        }
    }

    @Override
    public Observable<TopicResult> fetchTopic(int id) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).getTopicDetail(id)
                .compose(RxTransformers.extractData());
    }

    /**
     * This body is serialized with GsonUtils rather than fastjson. The call ends in extractData
     * instead of checkCode, as replyComment and publishComment also do.
     */
    @Override
    public Observable<Integer> createTopic(String topicTitle) {
        HashMap<String, Object> topic = new HashMap<>();
        topic.put("topicTitle", topicTitle);
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).addTopic(getRequestBody(GsonUtils.toJson(topic)))
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<ListResp<TopicResult>> searchTopics(String key) {
        // Passes the fixed values 1 and 25 before the key and null after it, so callers can change
        // only the key.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).getTopicPage(1, 25, key, null)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<ListResp<FansResult>> fetchFans( int userId,int page, int pageSize) {
        // This list comes from getConcernFans, while fetchFollowers uses getBeConcernFans. Both
        // endpoints take userId, page and pageSize in that order.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).getConcernFans(userId ,page,pageSize)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> replyComment(CommentReplyParams params) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).addCommentReply(getRequestBody(JSON.toJSONString(params)))
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<ListResp<CommentResult>> fetchCommentReplies(int id, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).getCommentReplies(id, page, pageSize)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<ListResp<ShieldResult>> fetchShieldList(int page, int pageSize) {
        // The fixed third argument 2 is the same number that updateDynamicState sends as type when
        // isHidden is true.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).getShieldPage(page, pageSize, 2)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> publishDynamic(DynamicPubParams params) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).addDynamic(getRequestBody(JSON.toJSONString(params)))
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<String> fetchUploadToken() {
        // Makes the same token request as AccountModel.getCaptcha.
        return mRepositoryManager.obtainRetrofitService(QiniuTokenApi.class).getQiniuToken()
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<UserResult> fetchUserInfo(int userId) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getUserById(userId)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<ListResp<DynamicResult>> searchDynamics(DynamicListParams params) {
        // Passes the same seven arguments as fetchDynamicList but calls getHotDynamicPage and
        // begins with getPage instead of getStartId.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).getHotDynamicPage(params.getPage()
                , params.getPageSize()
                , params.getTopicId()
                , params.getTopicTitle()
                , params.getIsHot()
                , params.getType()
                , params.getUserId())
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> followUser(int id) {
        // The followed id travels in a JSON body under the key beConcernId, whereas unfollowUser
        // passes its id straight to cancelConcern with no body.
        HashMap<String, Object> map = new HashMap<>();
        map.put("beConcernId", id);
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).addConcern(getRequestBody(JSON.toJSONString(map)))
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<List<DynamicReportTypeResult>> fetchReportTypes() {
        // Emits a plain List rather than a ListResp, so there is no paging wrapper around the
        // report types.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).getDynamicReportTypes()
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> unfollowUser(int userId) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).cancelConcern(userId)
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<Integer> publishComment(CommentParams params) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).addComment(getRequestBody(JSON.toJSONString(params)))
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<DynamicResult> fetchDynamicDetail(int dynamicId) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).getDynamicDetail(dynamicId)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<ListResp<FansResult>> fetchFollowers(int userId, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).getBeConcernFans(userId,page,pageSize)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<ListResp<AboutGoodsResult>> fetchAboutLikes(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).getRelatedPraisePage(page,pageSize)
                .compose(RxTransformers.extractData());
    }

    /**
     * The second parameter, named resourceType, is sent under the key reportTypeId next to
     * dynamicId.
     */
    @Override
    public Observable<Integer> reportDynamic(int dynamicId, int resourceType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        map.put("reportTypeId", resourceType);
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).addDynamicReport(getRequestBody(JSON.toJSONString(map)))
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<String> joinGroupChat(String groupId) {
        // Emits joinGroupChat's String data.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).joinGroupChat(groupId)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<ListResp<AboutGoodsResult>> fetchAboutFollows(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).getRelatedConcernPage(page,pageSize)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> updateUserInfo(UserInfoParams params) {
        // Works exactly like AccountModel.updateUserInfo: the body is built with fastjson, wrapped
        // by getRequestBody, and the result passes through checkCode.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).updateUserInfo(getRequestBody(JSON.toJSONString(params)))
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<ListResp<CommentResult>> fetchComments(int id, int page, int pageSize) {
        // Reads getDynamicComments by dynamic id, while fetchCommentReplies reads
        // getCommentReplies; both use the same id, page and pageSize layout.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).getDynamicComments(id, page, pageSize)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> cancelPraise(int id) {
        // Undoes praiseDynamic through a separate cancelPraise endpoint; both methods emit the
        // Integer produced by checkCode.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).cancelPraise(id)
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<ListResp<AboutGoodsResult>> fetchAboutComments(int page, int pageSize) {
        // fetchAboutLikes, fetchAboutFollows and this method all return AboutGoodsResult pages
        // from different endpoints; this one reads getRelatedReplyPage.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class).getRelatedReplyPage(page,pageSize)
                .compose(RxTransformers.extractData());
    }
}
