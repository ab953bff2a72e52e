package com.caldalia.android.ufamily.mvp.ui.page.dynamic;

import com.caldalia.android.mcas.mvp.IModel;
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

import io.reactivex.Observable;

import java.util.List;

/**
 * Data calls for the dynamic pages. Every method returns its result wrapped in Observable. List methods
 * take a page number and a page size and return a ListResp.
 */
public interface IDynamicModel extends IModel {

    /**
     * 获取动态列表
     *
     * @param params
     * @return
     */
    Observable<ListResp<DynamicResult>> fetchDynamicList(DynamicListParams params);

    /**
     * 操作动态状态（点赞、关注）
     *
     * @param id
     * @param value   true or false
     * @param isLikes true点赞 false关注
     * @return
     */
    Observable<Integer> updateDynamicState(int id, boolean value, boolean isLikes);

    /**
     * 删除动态
     *
     * @param id
     * @return
     */
    Observable<Integer> deleteDynamic(int id);

    /**
     * 点赞动态
     *
     * @param id
     * @return
     */
    Observable<Integer> praiseDynamic(int id);

    /**
     * 获取话题详情
     *
     * @param id
     * @return
     */
    Observable<TopicResult> fetchTopic(int id);

    /**
     * 搜索话题
     *
     * @param key
     * @return
     */
    Observable<ListResp<TopicResult>> searchTopics(String key);

    /**
     * 获取粉丝列表
     *
     * @return
     */
    Observable<ListResp<FansResult>> fetchFans(int userId, int page, int pageSize);

    /**
     * Lists the replies under one comment, paged like the other list calls.
     */
    Observable<ListResp<CommentResult>> fetchCommentReplies(int commentId, int page, int pageSize);

    /**
     * 获取屏蔽列表
     *
     * @param page
     * @param limit
     * @return
     */
    Observable<ListResp<ShieldResult>> fetchShieldList(int page, int limit);

    /**
     * 发表动态
     *
     * @param params
     * @return
     */
    Observable<Integer> publishDynamic(DynamicPubParams params);

    /**
     * 获取上传token
     *
     * @return
     */
    Observable<String> fetchUploadToken();

    /**
     * 获取用户信息
     *
     * @return
     */
    Observable<UserResult> fetchUserInfo(int userId);

    /**
     * 搜索动态
     *
     * @param params
     * @return
     */
    Observable<ListResp<DynamicResult>> searchDynamics(DynamicListParams params);

    /**
     * 关注用户
     *
     * @param userId
     * @return
     */
    Observable<Integer> followUser(int userId);

    /**
     * 获取动态举报类型
     *
     * @return
     */
    Observable<List<DynamicReportTypeResult>> fetchReportTypes();

    /**
     * 取消关注
     *
     * @param userId
     * @return
     */
    Observable<Integer> unfollowUser(int userId);

    /**
     * Posts a comment described by params; replies to an existing comment go through replyComment
     * instead.
     */
    Observable<Integer> publishComment(CommentParams params);

    /**
     * 评论回复
     *
     * @param params
     */
    Observable<Integer> replyComment(CommentReplyParams params);

    /**
     * Loads a single dynamic by its id.
     */
    Observable<DynamicResult> fetchDynamicDetail(int id);

    /**
     * 查询指定用户的粉丝列表
     *
     * @return
     */
    Observable<ListResp<FansResult>> fetchFollowers(int userId, int page, int pageSize);


    /**
     * 查询与我相关的点赞列表
     *
     * @return
     */
    Observable<ListResp<AboutGoodsResult>> fetchAboutLikes(int page, int pageSize);

    /**
     * 查询与我相关的关注列表
     *
     * @return
     */
    Observable<ListResp<AboutGoodsResult>> fetchAboutFollows(int page, int pageSize);

    /**
     * 查询与我相关的评论列表
     *
     * @return
     */
    Observable<ListResp<AboutGoodsResult>> fetchAboutComments(int page, int pageSize);

    /**
     * 举报动态
     *
     * @param dynamicId
     * @param reportTypeId
     * @return
     */
    Observable<Integer> reportDynamic(int dynamicId, int reportTypeId);

    Observable<String> joinGroupChat(String groupId);

    Observable<Integer> updateUserInfo(UserInfoParams params);

    /**
     * Deletes a comment (type 1) or a reply (any other type) by its id.
     */
    Observable<Integer> deleteComment(int type, int id);

    /**
     * 获取评论动态
     *
     * @param page
     * @param pageSize
     * @return
     */
    Observable<ListResp<CommentResult>> fetchComments(int dynamicId, int page, int pageSize);

    Observable<Integer> createTopic(String title);

    /**
     * 取消点赞
     */
    Observable<Integer> cancelPraise(int id);

}
