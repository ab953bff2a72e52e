/*
 * Turns actions on the user's own page into server calls through MineModel and reports the
 * outcomes to MineView. Each method builds one RxJava chain: a transformer from RxTransformers
 * unwraps the response, and a ResponseObserver built on the injected errorHandler overrides only
 * onSuccess. Most chains run the request on the IO scheduler, deliver results on the main thread
 * and are tied to the view lifecycle. The methods do not depend on each other, and no call order
 * is needed. The only state they share is the injected reportUsers list, which loadBlockedUsers
 * fills.
 */
package com.caldalia.android.ufamily.mvp.presenter

import android.app.Application

import com.caldalia.android.mcas.di.scope.ActivityScope
import com.caldalia.android.mcas.http.imageloader.ImageLoader
import com.caldalia.android.mcas.integration.AppManager
import com.caldalia.android.mcas.mvp.BasePresenter
import com.caldalia.android.mcas.utils.RxLifecycleUtils
import com.caldalia.android.ufamily.common.net.observer.ResponseObserver
import com.caldalia.android.ufamily.common.net.transformer.RxTransformers
import com.caldalia.android.ufamily.common.contract.MineModel
import com.caldalia.android.ufamily.common.contract.MineView
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp
import com.caldalia.android.ufamily.mvp.http.entity.request.CancelBlockUserRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.OrderCommentRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.OrderListRequest
import com.caldalia.android.ufamily.mvp.http.entity.result.MyReportUserResult
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderListResult
import com.caldalia.android.ufamily.utils.SessionUtils
import com.caldalia.android.ufamily.utils.UserStore

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class MinePresenter @Inject constructor(model: MineModel, rootView: MineView) : BasePresenter<MineModel, MineView>(model, rootView) {

    /**
     * Passed to every ResponseObserver below. Since the observers override only onSuccess, errors
     * are left to the observer base class and this handler.
     */
    @Inject
    internal lateinit var errorHandler: RxErrorHandler
    @Inject
    internal lateinit var application: Application
    @Inject
    internal lateinit var imageLoader: ImageLoader
    @Inject
    internal lateinit var appManager: AppManager

    /**
     * Injected list that loadBlockedUsers appends to. It lives as long as this ActivityScope
     * presenter, and nothing in this class empties it.
     */
    @Inject
    internal lateinit var reportUsers: ArrayList<MyReportUserResult>


    fun logout() {
        mModel.logout()
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyResult())
            .subscribe(object : ResponseObserver<Int>(errorHandler) {
                // The Int payload is ignored. Reaching onSuccess, after applyResult let the
                // response through, is the only signal that logout worked.
                override fun onSuccess(data: Int) {
                    SessionUtils.cancel()
                    // The session and the stored user are cleared before the view is told.
                    // Whatever onLogoutSuccess starts therefore sees no logged-in user.
                    UserStore.clear()
                    mRootView.onLogoutSuccess()
                }
            })
    }

    /**
     * 获取我屏蔽的用户列表
     */
    fun loadBlockedUsers() {
        mModel.blockedUsers
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyData())
            .subscribe(object : ResponseObserver<ListResp<MyReportUserResult>>(errorHandler) {
                override fun onSuccess(data: ListResp<MyReportUserResult>) {
                    // This appends rather than replaces, so calling the method twice adds the same
                    // users a second time.
                    reportUsers.addAll(data.list)
                    mRootView.showLoading()
                }
            })
    }


    /**
     * 加载数据
     */
    fun loadOrderList(desc: Int?, page: Int) {
        // desc.toString() turns a null desc into the text "null" and a value such as 1 into "1".
        // The page number is passed through unchanged.
        val request = OrderListRequest(desc.toString(), page)
        // No subscribeOn or observeOn is set here. The request and onSuccess therefore run on
        // whatever threads the model's source and the transformers use. applyPaging is applied
        // before applyData.
        mModel.getOrderList(request)
            .compose(RxTransformers.applyPaging())
            .compose(RxTransformers.applyData())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseObserver<ListResp<OrderListResult>>(errorHandler) {
                override fun onSuccess(data: ListResp<OrderListResult>) {
                    mRootView.showOrderList(data.list)
                }
            })
    }

    /**
     * 完成任务
     */
    fun finishTask(id: Int) {
        mModel.finishTask(id)
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyResult())
            .subscribe(object : ResponseObserver<Int>(errorHandler) {
                override fun onSuccess(data: Int) {
                    // The value 2 marks a finished task. submitComment reports 1 through the same
                    // callback, so the view tells the two outcomes apart by this number.
                    mRootView.onTaskSuccess(2)
                }
            })
    }

    /**
     * 提交评价
     */
    fun submitComment(request: OrderCommentRequest) {
        mModel.submitComment(request)
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyResult())
            .subscribe(object : ResponseObserver<Int>(errorHandler) {
                override fun onSuccess(data: Int) {
                    mRootView.showMessage("评价成功")
                    // This is the same onTaskSuccess callback that finishTask uses, but with 1,
                    // and it runs after the message is shown.
                    mRootView.onTaskSuccess(1)
                }
            })
    }

    /**
     * 取消屏蔽
     */
    fun cancelBlockUser(request: CancelBlockUserRequest) {
        mModel.cancelBlockUser(request)
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyResult())
            .subscribe(object : ResponseObserver<Int>(errorHandler) {
                override fun onSuccess(data: Int) {
                    // Only a message is shown. reportUsers is left as it is, so the unblocked user
                    // stays in that list.
                    mRootView.showMessage("取消屏蔽成功")
                }
            })
    }
}
