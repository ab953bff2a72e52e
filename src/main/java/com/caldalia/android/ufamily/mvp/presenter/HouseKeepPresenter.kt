/*
 * Loads the housekeeping screen's service and staff lists and passes them to the view. All three
 * methods share one chain: the request runs on io threads, is tied to the view's lifecycle, is
 * observed on the main thread, has its payload taken out by RxTransformers.extractData and ends in
 * a BaseObserver built with mErrorHandler. They differ only in the model call, the view method
 * that receives the result and, for loadStaffList, a special case for one error code.
 */
package com.caldalia.android.ufamily.mvp.presenter

import android.app.Application

import com.caldalia.android.mcas.di.scope.ActivityScope
import com.caldalia.android.mcas.http.imageloader.ImageLoader
import com.caldalia.android.mcas.integration.AppManager
import com.caldalia.android.mcas.mvp.BasePresenter
import com.caldalia.android.mcas.utils.RxLifecycleUtils
import com.caldalia.android.ufamily.core.contract.HouseKeepModelContract
import com.caldalia.android.ufamily.core.contract.HouseKeepListView
import com.caldalia.android.ufamily.observer.BaseObserver
import com.caldalia.android.ufamily.text.ApiException
import com.caldalia.android.ufamily.rx.RxTransformers
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp
import com.caldalia.android.ufamily.mvp.http.entity.request.StoreListRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.StoreStaffRequest
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeServiceEntity
import com.caldalia.android.ufamily.mvp.http.entity.result.StaffListResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class HouseKeepPresenter constructor(model: HouseKeepModelContract, rootView: HouseKeepListView)
    : BasePresenter<HouseKeepModelContract, HouseKeepListView>(model, rootView) {

    /**
     * Shared by every BaseObserver here; since it is lateinit, it must be injected before any load
     * method is called.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager


    /**
     * Delivers the whole service list to showHomeServices; failures take BaseObserver's default
     * handling.
     */
    fun loadHomeServices() {
        mModel.homeServices()
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.extractData())
            .subscribe(object : BaseObserver<List<HomeServiceEntity>>(mErrorHandler, mRootView) {

                override fun onSuccess(result: List<HomeServiceEntity>) {
                    mRootView.showHomeServices(result)
                }

            })

    }

    /**
     * Takes a StoreStaffRequest, while loadStoreStaffList takes a StoreListRequest and calls a
     * different model method.
     */
    fun loadStaffList(request: StoreStaffRequest) {
        mModel.staffList(request)
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.extractData())
            .subscribe(object : BaseObserver<ListResp<StaffListResult>>(mErrorHandler, mRootView) {

                // An ApiException with errCode 4 is reported to the view as onTaskErr(0) and skips
                // the default error handling. Any other failure, including errors that are not
                // ApiException, goes to BaseObserver.
                override fun onError(e: Throwable) {
                    if (e is ApiException) {
                        if (e.errCode == 4) {
                            mRootView.onTaskErr(0)
                        } else {
                            super.onError(e)
                        }
                    } else {
                        super.onError(e)
                    }
                }

                // Only the list field of the ListResp reaches the view; any other field of the
                // response is dropped here.
                override fun onSuccess(result: ListResp<StaffListResult>) {
                    mRootView.showStaffList(result.list)
                }

            })
    }

    /**
     * Unlike loadStaffList, this has no errCode 4 branch, so every failure takes
     * BaseObserver's default handling. Both methods deliver results through showStaffList.
     */
    fun loadStoreStaffList(request: StoreListRequest) {
        mModel.storeStaffList(request)
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.extractData())
            .subscribe(object : BaseObserver<ListResp<StaffListResult>>(mErrorHandler, mRootView) {

                // Same delivery as loadStaffList's onSuccess, so the view cannot tell which
                // request produced the list.
                override fun onSuccess(result: ListResp<StaffListResult>) {
                    mRootView.showStaffList(result.list)
                }

            })
    }

}
