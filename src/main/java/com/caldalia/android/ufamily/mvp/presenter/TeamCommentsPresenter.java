/*
 * Loads a team's comment tags and submits a team comment, passing each result to a
 * TeamCommentsView. Both methods follow the same chain: the model call runs on an io thread and is
 * bound to the view's lifecycle. Delivery then moves to the main thread, the response is unwrapped
 * by an RxTransformers step, and a BaseObserver sharing the injected errorHandler receives it. The
 * two calls are independent, and nothing is kept between them besides the injected model, view and
 * handler.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.TeamCommentsContract;
import com.caldalia.android.ufamily.core.contract.TeamCommentsView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.request.TeamCommentRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamTagResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class TeamCommentsPresenter extends BasePresenter<TeamCommentsContract, TeamCommentsView> {

    /**
     * Field-injected, so it is set only after construction; both observers read it when a method
     * runs, not when the presenter is built.
     */
    @Inject
    RxErrorHandler errorHandler;

    /**
     * The model and view given here become mModel and mRootView in BasePresenter, which every
     * request chain below uses.
     */
    @Inject
    public TeamCommentsPresenter(TeamCommentsContract model, TeamCommentsView rootView) {
        super(model, rootView);
    }

    /**
     * The request is tied to the view's lifecycle through RxLifecycleUtils. Failures go to
     * BaseObserver with errorHandler, and showTags runs only on success.
     */
    public void loadTeamTags() {

        // Because observeOn comes before extractData, both the unwrapping and onSuccess run on the
        // main thread. unsubscribeOn sends disposal of the upstream request back to an io thread.
        mModel.getTeamTags()
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.extractData())
                .subscribe(new BaseObserver<List<TeamTagResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull List<TeamTagResult> tagResults) {
                        mRootView.showTags(tagResults);
                    }
                });
    }


    /**
     * Uses checkCode rather than extractData. The Integer it yields is ignored, and every
     * success shows the same fixed message.
     */
    public void submitComment(TeamCommentRequest request) {
        // The same thread and lifecycle chain as loadTeamTags, so onCommentSuccess is called on
        // the main thread.
        mModel.submitTeamComment(request)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.checkCode())
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull Integer response) {
                        mRootView.onCommentSuccess("评论成功！");
                    }
                });
    }

}
