/*
 * Comment and like calls for dynamic posts, all sent through DynamicApi. Reads unwrap ListResp
 * pages with extractData, and writes return an Integer from checkCode. The gson field must be set
 * before addComment runs, and onDestroy clears it, so addComment only works between setup and
 * teardown.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.report.CommentModel;
import com.caldalia.android.ufamily.api.DynamicApi;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;

public class RecycleVideoModel extends BaseModel implements CommentModel {

    public RecycleVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Assigned from outside after construction, since the constructor never sets it, and reset to
     * null by onDestroy.
     */
    Gson gson;

    Application application;

    /**
     * count is forwarded as the second argument of getDynamicComments and the third is fixed at
     * 10, while countComments calls the same endpoint with 0 and 1.
     */
    @Override
    public io.reactivex.Observable<ListResp<CommentResult>> getComments(int targetId, int count) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .getDynamicComments(targetId, count, 10)
                .compose(RxTransformers.extractData());
    }

    /**
     * The comment count of a target: the total of its first comment page.
     */
    @Override
    public io.reactivex.Observable<Integer> countComments(int targetId) {
        // Reuses getDynamicComments with arguments 0 and 1, then map keeps only getTotalCount from
        // the ListResp and drops the items.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .getDynamicComments(targetId, 0, 1)
                .compose(RxTransformers.extractData())
                .map(ListResp::getTotalCount);
    }

    /**
     * gson turns params into the body, so calling this while gson is null, either before it is
     * assigned or after onDestroy, throws NullPointerException.
     */
    @Override
    public io.reactivex.Observable<Integer> addComment(CommentParams params) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .addComment(getRequestBody(gson.toJson(params)))
                .compose(RxTransformers.checkCode());
    }

    @Override
    public io.reactivex.Observable<Integer> deleteComment(int commentId) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .deleteComment(commentId)
                .compose(RxTransformers.checkCode());
    }

    /**
     * Liking and cancelling a like go to separate endpoints keyed by the dynamic id, and each
     * returns only checkCode's Integer.
     */
    @Override
    public io.reactivex.Observable<Integer> likeDynamic(int dynamicId) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .addPraise(dynamicId)
                .compose(RxTransformers.checkCode());
    }

    @Override
    public io.reactivex.Observable<Integer> cancelDynamicLike(int dynamicId) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .cancelPraise(dynamicId)
                .compose(RxTransformers.checkCode());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
    }
}
