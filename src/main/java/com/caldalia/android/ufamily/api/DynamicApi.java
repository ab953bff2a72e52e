package com.caldalia.android.ufamily.api;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.AboutGoodsResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ChatSearchGroupResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ChatSearchPersonResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicReportTypeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.FansResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.FriendRecoResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShieldResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.TopicResult;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Two paging styles coexist. getConcernDynamics, getDynamicPage, getDynamicComments,
 * getCommentReplies and both fan lists continue from a startId cursor. Topic, shield, hot and
 * related lists take a page number.
 */
public interface DynamicApi {
    /**
     * 关注动态
     *
     * @param startId
     * @param pageSize
     * @param type
     * @return
     */
    @GET("/social/app/dynamicDetail/pageConcern")
    Observable<BaseListResp<DynamicResult>> getConcernDynamics(@Query(value = "startId") int startId, @Query(value = "pageSize") int pageSize, @Query(value = "type") int type);

    /**
     * 点赞
     *
     * @param id 动态ID
     * @return
     */
    @POST("/social/app/userPraise/addUserPraise/{id}")
    Observable<BaseObjResp<Integer>> addPraise(@Path(value = "id") int id);

    /**
     * 删除评论回复
     *
     * @param id
     * @return
     */
    @POST("/social/app/dynamicCommentReply/{id}")
    Observable<BaseObjResp<Void>> deleteReply(@Path(value = "id") int id);

    /**
     * 动态分页
     *
     * @param startId
     * @param pageSize
     * @param topicId
     * @param topicTitle
     * @param isHot
     * @param type
     * @param userId
     * @return
     */
    @GET("/social/app/dynamicDetail/page")
    Observable<BaseListResp<DynamicResult>> getDynamicPage(@Query(value = "startId") Integer startId, @Query(value = "pageSize") Integer pageSize, @Query(value = "topicId") Integer topicId, @Query(value = "topicTitle") String topicTitle, @Query(value = "isHot") Integer isHot, @Query(value = "type") Integer type, @Query(value = "userId") Integer userId);

    /**
     * Join Group Chat
     */
    @PUT("/social/app/topicDetail/joinGroupChat/{groupId}")
    Observable<BaseObjResp<String>> joinGroupChat(@Path(value = "groupId") String groupId);

    /**
     * 话题分页
     *
     * @param page
     * @param pageSize
     * @param topicTitle
     * @param userId
     * @return
     */
    @GET("/social/app/topicDetail/page")
    Observable<BaseListResp<TopicResult>> getTopicPage(@Query(value = "page") Integer page, @Query(value = "pageSize") Integer pageSize, @Query(value = "topicTitle") String topicTitle, @Query(value = "userId") Integer userId);

    /**
     * 添加话题
     *
     * @param body
     * @return
     */
    @POST("/social/app/topicDetail/addTopicDetail")
    Observable<BaseObjResp<Integer>> addTopic(@Body RequestBody body);


    /**
     * 动态评论分页
     *
     * @param dynamicId
     * @param startId
     * @param pageSize
     * @return
     */
    @GET("/social/app/dynamicComment/page")
    Observable<BaseListResp<CommentResult>> getDynamicComments(@Query(value = "dynamicId") Integer dynamicId, @Query(value = "startId") Integer startId, @Query(value = "pageSize") Integer pageSize);

    /**
     * 我的粉丝
     *
     * @param id
     * @param startId
     * @param pageSize
     * @return
     */
    @GET("/social/app/userConcern/pageBeConcernList")
    Observable<BaseListResp<FansResult>> getBeConcernFans(@Query(value = "id") Integer id, @Query(value = "startId") int startId, @Query(value = "pageSize") int pageSize);

    /**
     * 动态回复评论
     *
     * @param body
     * @return
     */
    @POST("/social/app/dynamicCommentReply/addDynamicCommentReply")
    Observable<BaseObjResp<Integer>> addCommentReply(@Body RequestBody body);

    /**
     * 动态评论
     *
     * @param body
     * @return
     */
    @POST("/social/app/dynamicComment/addDynamicComment")
    Observable<BaseObjResp<Integer>> addComment(@Body RequestBody body);

    /**
     * 根据话题查询群
     *
     * @param topic
     * @return
     */
    @GET("/social/app/message/searchTopic")
    Observable<BaseObjResp<List<ChatSearchGroupResult>>> searchTopic(@Query(value = "topic") String topic);

    /**
     * 查询话题详情
     *
     * @param id
     * @return
     */
    @GET("/social/app/topicDetail/getTopicDetail/{id}")
    Observable<BaseObjResp<TopicResult>> getTopicDetail(@Path(value = "id") Integer id);

    /**
     * 聊天搜索用户
     *
     * @return
     */
    @GET("/social/app/message/searchUser")
    Observable<BaseObjResp<List<ChatSearchPersonResult>>> searchUser(@Query(value = "nickname") String nickname);

    /**
     * 添加动态
     *
     * @param body
     * @return
     */
    @POST("/social/app/dynamicDetail/addDynamicDetail")
    Observable<BaseObjResp<Integer>> addDynamic(@Body RequestBody body);

    /**
     * 条件分页查询屏蔽人员
     *
     * @param page
     * @param pageSize
     * @param type
     * @return
     */
    @GET("/social/app/userShield/page")
    Observable<BaseListResp<ShieldResult>> getShieldPage(@Query(value = "page") Integer page, @Query(value = "pageSize") Integer pageSize, @Query(value = "type") Integer type);

    /**
     * 解除屏蔽
     *
     * @param body
     * @return
     */
    @POST("/social/app/userShield/updateUserShield")
    Observable<BaseObjResp<Void>> updateShield(@Body RequestBody body);

    /**
     * 关注用户
     *
     * @param body
     * @return
     */
    @POST("/social/app/userConcern/addUserConcern")
    Observable<BaseObjResp<Void>> addConcern(@Body RequestBody body);

    /**
     * 我关注的人
     *
     * @param id
     * @param startId
     * @param pageSize
     * @return
     */
    @GET("/social/app/userConcern/pageConcernList")
    Observable<BaseListResp<FansResult>> getConcernFans(@Query(value = "id") Integer id, @Query(value = "startId") int startId, @Query(value = "pageSize") int pageSize);

    /**
     * 删除动态
     *
     * @param id
     * @return
     */
    @POST("/social/app/dynamicDetail/{id}")
    Observable<BaseObjResp<Void>> deleteDynamic(@Path(value = "id") int id);

    /**
     * 话题／热门分页
     *
     * @param page
     * @param pageSize
     * @param topicId
     * @param topicTitle
     * @param isHot
     * @param type
     * @param userId
     * @return
     */
    @GET("/social/app/dynamicDetail/page")
    Observable<BaseListResp<DynamicResult>> getHotDynamicPage(@Query(value = "page") Integer page, @Query(value = "pageSize") Integer pageSize, @Query(value = "topicId") Integer topicId, @Query(value = "topicTitle") String topicTitle, @Query(value = "isHot") Integer isHot, @Query(value = "type") Integer type, @Query(value = "userId") Integer userId);


    /**
     * 举报动态
     *
     * @param body
     * @return
     */
    @POST("/social/app/userDynamicReport/addUserDynamicReport")
    Observable<BaseObjResp<Void>> addDynamicReport(@Body RequestBody body);

    /**
     * 查询动态举报类型
     *
     * @return
     */
    @GET("/social/app/userDynamicReport/listReportType")
    Observable<BaseObjResp<List<DynamicReportTypeResult>>> getDynamicReportTypes();

    /**
     * 删除动态评论
     *
     * @param id
     * @return
     */
    @POST("/social/app/dynamicComment/{id}")
    Observable<BaseObjResp<Void>> deleteComment(@Path(value = "id") int id);

    /**
     * 动态评论回复分页
     *
     * @param replyId
     * @param startId
     * @param pageSize
     * @return
     */
    @GET("/social/app/dynamicCommentReply/page")
    Observable<BaseListResp<CommentResult>> getCommentReplies(@Query(value = "replyId") Integer replyId, @Query(value = "startId") Integer startId, @Query(value = "pageSize") Integer pageSize);

    /**
     * 取消关注
     *
     * @param id
     * @return
     */
    @POST("/social/app/userConcern/{id}")
    Observable<BaseObjResp<Void>> cancelConcern(@Path(value = "id") int id);

    /**
     * 查询动态详情
     *
     * @param id
     * @return
     */
    @GET("/social/app/dynamicDetail/getDynamicDetail/{id}")
    Observable<BaseObjResp<DynamicResult>> getDynamicDetail(@Path(value = "id") int id);

    /**
     * 相关点赞信息分页
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/social/app/message/pageRelatedPraise")
    Observable<BaseListResp<AboutGoodsResult>> getRelatedPraisePage(@Query(value = "page") int page, @Query(value = "pageSize") int pageSize);

    /**
     * 查询相关关注邻居
     *
     * @param type
     * @return
     */
    @GET("/social/app/userConcern/listRecommendConcern")
    Observable<BaseObjResp<List<FriendRecoResult>>> getRecommendFriends(@Query(value = "type") int type);

    /**
     * 相关关注分页
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/social/app/message/pageRelatedConcern")
    Observable<BaseListResp<AboutGoodsResult>> getRelatedConcernPage(@Query(value = "page") int page, @Query(value = "pageSize") int pageSize);

    /**
     * 取消点赞
     *
     * @param id
     * @return
     */
    @POST("/social/app/userPraise/delUserPraise/{id}")
    Observable<BaseObjResp<Integer>> cancelPraise(@Path(value = "id") int id);

    /**
     * 相关评论分页
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/social/app/message/pageRelatedReply")
    Observable<BaseListResp<AboutGoodsResult>> getRelatedReplyPage(@Query(value = "page") int page, @Query(value = "pageSize") int pageSize);
}
