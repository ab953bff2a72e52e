/*
 * Drives an appointment screen. Each public method asks the model for an RxJava stream, ties it to
 * the view's lifecycle, does the work on the io scheduler and delivers the result to the view on
 * the main thread. Reads (staff profile, comments, addresses) pass through extractData to unwrap
 * the payload. Writes (favorites, appointment submission) pass through checkCode and report only a
 * message or a task code. Loading the staff profile starts the first page of comments once the
 * profile has been shown, so the two requests run one after the other.
 */
package com.caldalia.android.ufamily.mvp.presenter

import android.app.Application
import com.caldalia.android.mcas.di.scope.ActivityScope
import com.caldalia.android.mcas.http.imageloader.ImageLoader
import com.caldalia.android.mcas.integration.AppManager
import com.caldalia.android.mcas.mvp.BasePresenter
import com.caldalia.android.mcas.utils.RxLifecycleUtils
import com.caldalia.android.ufamily.core.contract.AppointmentContract
import com.caldalia.android.ufamily.core.contract.AppointmentView
import com.caldalia.android.ufamily.observer.BaseObserver
import com.caldalia.android.ufamily.rx.RxTransformers
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp
import com.caldalia.android.ufamily.mvp.http.entity.bean.StaffInfoResult
import com.caldalia.android.ufamily.mvp.http.entity.request.AppointmentDemandRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.CollectionRequest
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult
import com.caldalia.android.ufamily.mvp.http.entity.result.StaffCommentResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@ActivityScope
class AppointmentPresenter(model: AppointmentContract, rootView: AppointmentView) : BasePresenter<AppointmentContract, AppointmentView>(model, rootView) {
    /**
     * These fields are lateinit and filled by injection after construction, so reading one before
     * injection finishes throws; every observer below is built with this error handler and the
     * view.
     */
    @Inject
    internal lateinit var mErrorHandler: RxErrorHandler
    @Inject
    internal lateinit var application: Application
    @Inject
    internal lateinit var imageLoader: ImageLoader
    @Inject
    internal lateinit var appManager: AppManager

    /**
     * Builds a collection request with type 1 for the given id and asks the model to remove it;
     * addFavorite builds the same request shape.
     */
    fun cancelFavorite(favoriteId: Int) {
        var request = CollectionRequest()
        request.setType(1)
        request.setFavoriteId(favoriteId)

        // Subscribing on io and observing on the main thread means that checkCode and onSuccess
        // run on the main thread and may touch the view.
        mModel.removeCollection(request).subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.checkCode())
                .subscribe(object : BaseObserver<Int>(mErrorHandler, mRootView) {
                    override fun onSuccess(t: Int) {
                        // The returned Int is ignored; success only shows a fixed text message.
                        mRootView.showMessage("已取消")
                    }

                })
    }

    /**
     * showLoading runs when the chain is subscribed and hideLoading runs in doFinally, which fires
     * on success, on error and on disposal, so the indicator is cleared in each case.
     */
    fun loadStaffInfo(staffId: Int) {
        mModel.getStaffInfo(staffId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .doOnSubscribe { mRootView.showLoading() }
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : BaseObserver<StaffInfoResult>(mErrorHandler, mRootView) {
                    override fun onSuccess(it: StaffInfoResult) {
                        mRootView.showStaffInfo(it)
                        // Comments are requested only after the profile arrives, always from page
                        // 1; if the profile request fails, no comments are loaded.
                        loadStaffComments(staffId, 1)
                    }
                })

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The page number goes to the model unchanged; loadStaffInfo passes 1.
     */
    fun loadStaffComments(staffId: Int, page: Int) {
        mModel.getStaffComments(staffId, page)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : BaseObserver<ListResp<StaffCommentResult>>(mErrorHandler, mRootView) {
                    override fun onSuccess(t: ListResp<StaffCommentResult>) {
                        mRootView.showStaffComments(t.list as java.util.ArrayList<StaffCommentResult>)
                    }

                    override fun onFailure(t: Throwable) {
                        // The base failure handling runs first, then task code 11 is reported to
                        // the view.
                        super.onFailure(t)
                        mRootView.onTaskErr(11)
                    }

                })
    }

    fun loadAddresses() {
        mModel.myAddressList
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribe(object : BaseObserver<List<MyAddressResult>>(mErrorHandler, mRootView) {
                    override fun onSuccess(t: List<MyAddressResult>) {
                        mRootView.showAddresses(t)
                    }

                })
    }

    /**
     * Task code 12 is given both to the observer constructor and to onTaskSuccess, so the
     * observer's own handling and the success callback use the same code.
     */
    fun submitAppointment(request: AppointmentDemandRequest) {
        mModel.submitAppointmentDemand(request).subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.checkCode())
                .subscribe(object : BaseObserver<Int>(mErrorHandler, mRootView, 12) {
                    override fun onSuccess(t: Int) {
                        mRootView.onTaskSuccess(12)
                    }

                })
    }

    /**
     * Mirrors cancelFavorite with the same type 1 request, but calls addCollection and shows a
     * different fixed message.
     */
    fun addFavorite(favoriteId: Int) {
        var request = CollectionRequest()
        request.setType(1)
        request.setFavoriteId(favoriteId)

        mModel.addCollection(request).subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.checkCode())
                .subscribe(object : BaseObserver<Int>(mErrorHandler, mRootView) {
                    override fun onSuccess(t: Int) {
                        mRootView.showMessage("已收藏")
                    }

                })
    }
}
