/*
 * Loads one page of order evaluations through the injected IOrderModel and hands the items to the
 * OrderEvaluateView. Both public methods build the same chain: they request the page, move work
 * onto the schedulers from RxTransformers, tie the subscription to the view's lifecycle, then
 * deliver success through a BaseObserver that also receives errorHandler and the view.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderEvaluateResult;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderEvaluateView;
import com.caldalia.android.ufamily.mvp.ui.page.order.IOrderModel;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class EvaluatePresenter extends BasePresenter<IOrderModel, OrderEvaluateView> {

    /**
     * Passed to each BaseObserver below, along with the view.
     */
    RxErrorHandler errorHandler;

    public EvaluatePresenter(IOrderModel model, OrderEvaluateView rootView) {
        super(model, rootView);
    }

    public void loadEvaluated(int pageNum, int pageSize) {
        // The third argument is the only difference from loadPending: it is 2 here and 1 there, so
        // both lists come from the same model call with a different status value.
        mModel.listEvaluations(pageNum, pageSize, 2)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<OrderEvaluateResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<OrderEvaluateResult> orderEvaluate) {
                        // Only the item list of the page response is passed on, so the view
                        // receives a plain list for each call.
                        mRootView.showEvaluations(orderEvaluate.getList());
                    }
                });
    }

    public void loadPending(int pageNum, int pageSize) {
        mModel.listEvaluations(pageNum, pageSize, 1)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<OrderEvaluateResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<OrderEvaluateResult> orderEvaluate) {
                        mRootView.showEvaluations(orderEvaluate.getList());
                    }
                });
    }
}
