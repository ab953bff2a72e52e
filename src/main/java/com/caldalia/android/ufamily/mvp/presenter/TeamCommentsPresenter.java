package com.caldalia.android.ufamily.mvp.presenter;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.TeamCommentsContract;
import com.caldalia.android.ufamily.core.contract.TeamCommentsView;
import com.caldalia.android.ufamily.core.http.observer.ApiObserver;
import com.caldalia.android.ufamily.core.http.transformer.ResultTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.request.TeamCommentRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamTagResult;

import h.a.j0.b;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the team comment screen. It loads the selectable tags and submits a comment,
 * passing results to TeamCommentsView.
 */
public class TeamCommentsPresenter extends BasePresenter<TeamCommentsContract, TeamCommentsView> {

    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public TeamCommentsPresenter(TeamCommentsContract model, TeamCommentsView rootView) {
        super(model, rootView);
    }

    /**
     * The request is tied to the view's lifecycle through RxLifecycleUtils. Failures go to
     * ApiObserver with errorHandler, and showTags runs only on success.
     */
    public void loadTeamTags() {

        mModel.getTeamTags()
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(ResultTransformers.handleResult())
                .subscribe(new ApiObserver<List<TeamTagResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull List<TeamTagResult> tagResults) {
                        mRootView.showTags(tagResults);
                    }
                });
    }


    /**
     * Uses handleStatus rather than handleResult. The Integer it yields is ignored, and every
     * success shows the same fixed message.
     */
    public void submitComment(TeamCommentRequest request) {
        mModel.submitComment(request)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(ResultTransformers.handleStatus())
                .subscribe(new ApiObserver<Integer>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull Integer response) {
                        mRootView.showCommentSuccess("评论成功！");
                    }
                });
    }

}
