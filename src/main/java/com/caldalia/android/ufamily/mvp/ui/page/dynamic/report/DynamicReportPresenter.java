/*
 * Loads the report categories for the report screen and submits a report for a post. The report
 * types go straight to the view's showReportTypes. Submitting shows a loading message while the
 * request runs. Both streams are bound to the view's lifecycle and send failures through
 * BaseObserver with the injected error handler.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.report;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicReportTypeResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.ShieldReportView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DynamicReportPresenter extends BasePresenter<IDynamicModel, ShieldReportView> {
    /**
     * This is set after construction by DynamicReportPresenter_MembersInjector. It is passed to
     * both observers.
     */
    RxErrorHandler errorHandler;

    public DynamicReportPresenter(IDynamicModel model, ShieldReportView rootView) {
        super(model, rootView);
    }

    /**
     * It takes the Disposable only so it fits the consumer that doOnSubscribe expects.
     */
    private void showSubmitLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("\u6b63\u5728\u63d0\u4ea4...");
    }

    private void hideSubmitLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * 获取举报类型
     */
    public void loadReportTypes() {
        // No loading indicator is shown for this request. An error is handled entirely by
        // BaseObserver.
        mModel.fetchReportTypes()
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<DynamicReportTypeResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull List<DynamicReportTypeResult> data) {
                        // ReportCardFragment sets the list and preselects the first entry, so a
                        // type is chosen before the user submits.
                        DynamicReportPresenter.this.mRootView.showReportTypes(data);
                    }
                });

    }


    /**
     * 提交举报信息
     */
    public void reportDynamic(int dynId, int status) {
        // ReportCardFragment passes the selected type's id as the second argument. The 1 given to
        // BaseObserver is the actionType that ReportCardFragment.onTaskSuccess answers by opening
        // the success screen. doFinally hides the loading on success, error or disposal.
        mModel.reportDynamic(dynId, status)
                .doOnSubscribe(disposable -> showSubmitLoading(disposable))
                .doFinally(() -> hideSubmitLoading())
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 1) {
                    @Override
                    public void onSuccess(@NonNull Integer status) {

                    }
                });

    }
}
