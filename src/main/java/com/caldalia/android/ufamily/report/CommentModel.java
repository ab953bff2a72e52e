/*
 * Declares the model for dynamic comments and likes: paging comments from a start id, counting,
 * adding and deleting comments, and adding or removing a like. Each operation returns an RxJava
 * Observable, with an Integer result for all but the comment list.
 */
package com.caldalia.android.ufamily.report;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;

import io.reactivex.Observable;

public interface CommentModel extends IModel {
    //查询动态评论
    Observable<ListResp<CommentResult>> getComments(int dynamicId, int startId);

    //统计动态评论数量
    Observable<Integer> countComments(int dynamicId);

    // 评论动态
    Observable<Integer> addComment(CommentParams commentParams);

    //删除动态评论
    Observable<Integer> deleteComment(int commentId);

    //点赞动态
    Observable<Integer> likeDynamic(int dynamicId);

    //取消点赞动态
    Observable<Integer> cancelDynamicLike(int dynamicId);
}
