/*
 * Loads one service's details and its option list together and passes the merged result to the
 * view. The two model requests are combined by ServiceResultZipper, moved onto the app's
 * schedulers, tied to the view's lifecycle, and then handed to showService on success.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.detail;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.ServiceView;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceResult;

import io.reactivex.Observable;

public class ServiceDetailPresenter extends BasePresenter<CommunityModel, ServiceView> {

    public ServiceDetailPresenter(CommunityModel model, ServiceView rootView) {
        super(model, rootView);
    }

    /**
     * 加载服务详情及其参数列表
     */
    public void loadServiceDetail(int serviceId) {
        // zip waits for both requests and pairs their first results; if either fails no result
        // reaches showService.
        Observable.zip(mModel.getService(serviceId), mModel.getServices(serviceId), ServiceResultZipper.INSTANCE)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//跟随Activity的生命周期进行管理
                .subscribe(new BaseObserver<ServiceResult>() {
                    @Override
                    public void onSuccess(@NonNull ServiceResult serviceResult) {
                        mRootView.showService(serviceResult);
                    }
                });
    }
}
