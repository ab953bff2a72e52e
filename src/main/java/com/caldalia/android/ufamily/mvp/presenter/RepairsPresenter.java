package com.caldalia.android.ufamily.mvp.presenter;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.RepairsModel;
import com.caldalia.android.ufamily.core.contract.RepairsView;
import com.caldalia.android.ufamily.core.http.exception.ApiException;
import com.caldalia.android.ufamily.core.http.observer.ResponseObserver;
import com.caldalia.android.ufamily.core.http.transformer.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.ComplainRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.RepairsFinishRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.SurveyResultRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsListResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.StatisfactionSuerveyResult;

import h.a.j0.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 报修界面逻辑
 */
@ActivityScope
public class RepairsPresenter extends BasePresenter<RepairsModel, RepairsView> {
    RxErrorHandler errorHandler;

    public RepairsPresenter(RepairsModel model, RepairsView view) {
        super(model, view);
    }


    /**
     * 提交投诉/报修
     *
     * @param req
     */
    public void submitComplaint(ComplainRequest req) {
        // hideLoading is called on both success and failure, so loading ends whichever way the
        // request finishes.
        mModel.submitComplaint(req)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.<Integer>bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.<Integer>handleStatus())
                .subscribe(new ResponseObserver<Integer>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        mRootView.hideLoading();
                        mRootView.onSubmitSuccess();
                    }

                    @Override
                    public void onFailure(@NonNull Throwable e) {
                        super.onFailure(e);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 获取报修说明信息
     */
    public void loadRepairsNotice() {
        mModel.getRepairsNotice()
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.<String>handleResult())
                .subscribe(new ResponseObserver<String>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        mRootView.showRepairsNotice(s);
                    }
                });
    }


    /**
     * 获取报修记录
     */
    public void loadRepairsList() {
        mModel.getRepairsList()
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.<ListResp<RepairsListResult>>bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .doFinally(() -> mRootView.hideLoading())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.<ListResp<RepairsListResult>>handleResult())
                .subscribe(new ResponseObserver<ListResp<RepairsListResult>>(errorHandler) {
                    // The observer gets no view, so hiding loading is left to doFinally above.
                    @Override
                    public void onSuccess(@NonNull ListResp<RepairsListResult> result) {
                        mRootView.showRepairsList(result.getList());
                    }
                });
    }


    /**
     * 完成报修
     */
    public void finishRepairs(RepairsFinishRequest req) {
        mModel.finishRepairs(req)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.<Integer>bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.<Integer>handleStatus())
                .subscribe(new ResponseObserver<Integer>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        // Here the view is notified before loading is hidden, the reverse of
                        // submitComplaint's order.
                        mRootView.onRepairsFinished();
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onFailure(@NonNull Throwable e) {
                        super.onFailure(e);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 加载调查问卷的内容
     *
     * @param busType
     */
    public void loadSurveyResult(int busType) {
        // busType is passed to the model unchanged.
        mModel.getSurveyResult(busType)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.<StatisfactionSuerveyResult>bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.<StatisfactionSuerveyResult>handleResult())
                .subscribe(new ResponseObserver<StatisfactionSuerveyResult>(errorHandler, mRootView) {
                    // This overrides onError, not onFailure, and keeps the default handling first.
                    // Only an ApiException reaches onSurveyError, with its numeric code as text,
                    // so a code of 12 arrives as "12". Other errors are not forwarded.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException) {
                            mRootView.onSurveyError(String.valueOf(((ApiException) e).getErrCode()));
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull StatisfactionSuerveyResult statisfactionSuerveyResult) {
                        mRootView.showSurveyResult(statisfactionSuerveyResult);
                    }
                });
    }


    /**
     * 提交调查问卷内容
     *
     * @param request
     */
    public void submitSurveyResult(SurveyResultRequest request) {
        // This shares onSubmitSuccess with submitComplaint, so the callback alone does not tell
        // the view which submission succeeded.
        mModel.submitSurveyResult(request)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.<Integer>bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.<Integer>handleStatus())
                .subscribe(new ResponseObserver<Integer>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        // Unlike submitComplaint and finishRepairs, no hideLoading call is made on
                        // either path here.
                        mRootView.onSubmitSuccess();
                    }
                });
    }
}
