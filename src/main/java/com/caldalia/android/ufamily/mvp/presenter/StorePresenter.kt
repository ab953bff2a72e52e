/*
 * Loads a store's details and paged store lists through StoreModelContract, and adds or removes
 * collections, sending each result to StoreView. Every method builds an RxJava chain that runs the
 * request on the IO scheduler, delivers on the main thread and is bound to the view lifecycle. An
 * RxTransformers step (extractData or checkCode) unwraps the response before a BaseObserver built
 * on errorHandler receives it. The methods share no state with each other, and any of them can be
 * called alone.
 */
package com.caldalia.android.ufamily.mvp.presenter

import android.app.Application

import com.caldalia.android.mcas.di.scope.ActivityScope
import com.caldalia.android.mcas.integration.AppManager
import com.caldalia.android.mcas.mvp.BasePresenter
import com.caldalia.android.mcas.utils.RxLifecycleUtils
import com.caldalia.android.ufamily.observer.BaseObserver
import com.caldalia.android.ufamily.rx.RxTransformers
import com.caldalia.android.ufamily.core.contract.StoreModelContract
import com.caldalia.android.ufamily.common.contract.StoreView
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp
import com.caldalia.android.ufamily.mvp.http.entity.request.CollectionRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.StoreListRequest
import com.caldalia.android.ufamily.mvp.http.entity.result.StoreDetailResult
import com.caldalia.android.ufamily.mvp.http.entity.result.StoreListResult
import com.caldalia.android.ufamily.mvp.ui.adapter.StoreListAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class StorePresenter @Inject constructor(model: StoreModelContract, rootView: StoreView) : BasePresenter<StoreModelContract, StoreView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var stores: ArrayList<StoreListResult>
    @Inject
    lateinit var adapter: StoreListAdapter


    fun loadStoreDetail(storeId: Int) {
        mModel.getStoreDetail(storeId)
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.extractData())
            .subscribe(object : BaseObserver<StoreDetailResult>(errorHandler) {
                override fun onSuccess(data: StoreDetailResult) {
                    // The whole detail result is handed to the view as it arrives.
                    mRootView.showStoreDetail(data)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Every page other than 1 gets showLoading and hideLoading around the request, while page 1
     * runs with no indicator from this method. For page 3, showLoading fires when the chain
     * subscribes and hideLoading fires when it ends.
     */
    fun loadStores(page: Int) {
        // Only page is passed by name, so every other StoreListRequest parameter keeps its
        // default.
        mModel.loadStoreList(StoreListRequest(page = page))
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable ->
                 if(page != 1 )
                     // doOnSubscribe runs on the scheduler of the nearest subscribeOn below it,
                     // which is the main thread, so this view call happens on the UI thread. The
                     // first subscribeOn(io), nearest the source, still decides where the request
                     // itself runs.
                     mRootView.showLoading()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                if(page != 1)
                    // doFinally fires on success, on error and on disposal by the lifecycle
                    // binding below it. Each showLoading for a page other than 1 is therefore
                    // matched by one hideLoading.
                    mRootView.hideLoading()
            }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .compose(RxTransformers.extractData())
            .subscribe(object : BaseObserver<ListResp<StoreListResult>>(errorHandler) {
                override fun onSuccess(data: ListResp<StoreListResult>) {
                    // Only data.list reaches the view; the other fields of ListResp are not passed
                    // on here.
                    mRootView.showStores(data.list)
                }
            })
    }

    fun deleteCollection(request: CollectionRequest) {
        mModel.removeCollection(request)
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.checkCode())
            .subscribe(object : BaseObserver<Int>(errorHandler) {
                // checkCode yields an Int that is ignored; only a successful response shows the
                // message.
                override fun onSuccess(data: Int) {
                    mRootView.showMessage("删除成功")
                }
            })
    }

    fun addCollection(request: CollectionRequest) {
        // Same chain as deleteCollection: checkCode gates success, and the Int result is ignored.
        mModel.addCollection(request)
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.checkCode())
            .subscribe(object : BaseObserver<Int>(errorHandler) {
                override fun onSuccess(data: Int) {
                    // Only the message differs from deleteCollection; no local list or adapter is
                    // updated here.
                    mRootView.showMessage("收藏成功")
                }
            })
    }

}
