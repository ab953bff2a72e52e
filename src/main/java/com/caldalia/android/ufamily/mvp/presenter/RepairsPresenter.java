/*
 * Backs the repair and complaint screens: it submits complaints or repairs, loads the repair
 * notice text, the repair records and a satisfaction survey, marks a repair finished and submits
 * survey answers. Each call runs on Schedulers.io(), binds to the view's lifecycle, delivers on
 * the Android main thread, then applies checkCode for submissions whose Integer result is ignored,
 * or extractData for loads that pass the payload to the view. Results and failures go through
 * BaseObserver with errorHandler; hideLoading is called per method, not in one place, and some
 * paths do not call it.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.IRepairsModel;
import com.caldalia.android.ufamily.core.contract.RepairsView;
import com.caldalia.android.ufamily.text.ApiException;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.ComplainRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.RepairsFinishRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.SurveyResultRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.StatisfactionSuerveyResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 报修界面逻辑
 */
@ActivityScope
public class RepairsPresenter extends BasePresenter<IRepairsModel, RepairsView> {
    /**
     * Passed to every BaseObserver in this class as its error handler.
     */
    RxErrorHandler errorHandler;

    public RepairsPresenter(IRepairsModel model, RepairsView view) {
        super(model, view);
    }


    /**
     * 提交投诉/报修
     *
     * @param req
     */
    public void submitComplaint(ComplainRequest req) {
        // A ComplainRequest is sent through the model's submitRepairs call, so complaints and
        // repairs go out through the same model method.
        mModel.submitRepairs(req)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.checkCode())
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        // hideLoading is called on both success and failure, so a finished
                        // submission always clears the view's loading state.
                        mRootView.hideLoading();
                        mRootView.showSubmitSuccess();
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
        // The notice text comes from the model's loadRepairTypes call; only the extracted string
        // reaches the view, and the loading state is not touched.
        mModel.loadRepairTypes()
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.extractData())
                .subscribe(new BaseObserver<String>(errorHandler, mRootView) {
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
        // doFinally runs hideLoading once, when the stream ends by success, error or disposal,
        // which is why onSuccess does not call it; this observer is built without mRootView.
        mModel.loadRepairsList()
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxTransformers.extractData())
                .subscribe(new BaseObserver<ListResp<RepairsResult>>(errorHandler) {
                    @Override
                    public void onSuccess(@NonNull ListResp<RepairsResult> result) {
                        // Only the list inside the ListResp is shown.
                        mRootView.showRepairsList(result.getList());
                    }
                });
    }


    /**
     * 完成报修
     */
    public void finishRepairs(RepairsFinishRequest req) {
        mModel.finishRepairs(req)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.checkCode())
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        // Unlike submitComplaint, the view hears that the repair finished before
                        // its loading state is hidden.
                        mRootView.onRepairsFinished();
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onFailure(@NonNull Throwable e) {
                        // BaseObserver's default failure handling runs before hideLoading.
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
        // busType is sent to the model unchanged to choose which survey is fetched.
        mModel.loadSurveyResult(busType)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.extractData())
                .subscribe(new BaseObserver<StatisfactionSuerveyResult>(errorHandler, mRootView) {
                    // This overrides onError, not onFailure, and keeps the default handling first.
                    // Only an ApiException reaches showSubmitStatus, with its numeric code as text,
                    // so a code of 12 arrives as "12". Other errors are not forwarded.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException) {
                            mRootView.showSubmitStatus(String.valueOf(((ApiException) e).getErrCode()));
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull StatisfactionSuerveyResult statisfactionSuerveyResult) {
                        // On success the whole survey object goes to the view as received.
                        mRootView.showSurvey(statisfactionSuerveyResult);
                    }
                });
    }


    /**
     * 提交调查问卷内容
     *
     * @param request
     */
    public void submitSurveyResult(SurveyResultRequest request) {
        // This shares showSubmitSuccess with submitComplaint, so the callback alone does not tell
        // the view which submission succeeded.
        mModel.submitSurvey(request)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.checkCode())
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        // This path calls only showSubmitSuccess, with no hideLoading on either
                        // success or failure.
                        mRootView.showSubmitSuccess();
                    }
                });
    }
}
