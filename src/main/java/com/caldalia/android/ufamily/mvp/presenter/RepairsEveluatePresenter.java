/*
 * Backs the repair-evaluation screen: it fetches the evaluation text to show and submits an
 * evaluation, passing each outcome to the view. Both calls share one Rx chain and differ only in
 * the transformer: the text load unwraps its data with handleResult, while the submission uses
 * handleStatus and only signals completion.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.RepairsEveluateModel;
import com.caldalia.android.ufamily.core.contract.RepairsEveluateView;
import com.caldalia.android.ufamily.core.http.observer.ResponseObserver;
import com.caldalia.android.ufamily.core.http.transformer.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.request.RepairsEveluateRequest;

import h.a.j0.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 报修评价界面逻辑
 */
@ActivityScope
public class RepairsEveluatePresenter extends BasePresenter<RepairsEveluateModel, RepairsEveluateView> {
    /**
     * Passed to both observers; neither overrides onFailure, so all errors get ResponseObserver's
     * default handling.
     */
    RxErrorHandler errorHandler;

    public RepairsEveluatePresenter(RepairsEveluateModel model, RepairsEveluateView view) {
        super(model, view);
    }

    /**
     * 加载评论内容文字
     */
    public void loadEvaluateText() {
        mModel.getEvaluateText()
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.<String>handleResult())
                .subscribe(new ResponseObserver<String>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        // The server string reaches the view unchanged.
                        mRootView.showEvaluateText(s);
                    }
                });
    }

    /**
     * 提交评价
     *
     * @param req
     */
    public void submitEvaluate(RepairsEveluateRequest req) {
        // The Integer from handleStatus is not read; any success, whatever its value, triggers
        // onEvaluateSubmitted.
        mModel.submitEvaluate(req)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.<Integer>bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.<Integer>handleStatus())
                .subscribe(new ResponseObserver<Integer>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        mRootView.onEvaluateSubmitted();
                    }
                });
    }
}
