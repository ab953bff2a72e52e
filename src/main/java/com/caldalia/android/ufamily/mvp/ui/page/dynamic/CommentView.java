package com.caldalia.android.ufamily.mvp.ui.page.dynamic;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentReplyParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;

import java.util.List;

/**
 * View for a dynamic's detail, its comments and circle dynamic lists. The result callbacks receive
 * the params of the comment or reply that was sent.
 */
public interface CommentView extends IView {

    /**
     * 展示动态详情
     *
     * @param bean
     */
    void showDynamicDetail(DynamicResult bean);

    /**
     * 展示评论列表
     *
     * @param commentResultList
     * @param hasArgument       是否有评论
     */
    void showComments(List<CommentResult> commentResultList, boolean hasArgument);

    /**
     * 评论帖子
     *
     * @param postIndex
     * @param params
     */
    void showCommentResult(int postIndex, CommentParams params);

    /**
     * 评论回复
     *
     * @param postIndex
     * @param argumentIndex
     * @param params
     */
    void showReplyResult(int postIndex, int argumentIndex, CommentReplyParams params);

    /**
     * 查询圈子动态列表
     *
     * @param carBeanList
     */
    void showDynamicList(List<DynamicResult> carBeanList);
}
