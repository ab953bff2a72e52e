/*
 * Runs the report screen's two requests against IReportModel: submitting a report and loading
 * report types. Both run upstream work on the io scheduler and deliver on the Android main thread.
 * Both are bound to the ReportView lifecycle and end in a BaseObserver built with the injected
 * errorHandler.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.mvp.http.entity.requestbak.ReportRequest;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.ReportTypeResult;
import com.caldalia.android.ufamily.report.IReportModel;
import com.caldalia.android.ufamily.report.ReportView;
import com.caldalia.android.ufamily.rx.RxTransformers;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ReportPresenter extends BasePresenter<IReportModel, ReportView> {
    /**
     * Left null by the constructor and set by ReportPresenter_MembersInjector.
     */
    RxErrorHandler errorHandler;

    public ReportPresenter(IReportModel model, ReportView rootView) {
        super(model, rootView);
    }

    public void submitReport(ReportRequest param) {
        mModel.submitReport(param)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.checkCode())
                .subscribe(new BaseObserver<Integer>(errorHandler) {
                    @Override
                    public void onSuccess(@NonNull Integer i) {
                        mRootView.onReportSubmitted();
                    }
                });
    }

    public void loadReportTypes() {
        mModel.getReportTypes()
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.extractData())
                .subscribe(new BaseObserver<List<ReportTypeResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull List<ReportTypeResult> list) {
                        mRootView.showReportTypes(list);
                    }
                });
    }
}
