/*
 * Backs a profile-editing screen that saves the user's info, manages addresses, lists collections
 * and uploads images or files. Each method subscribes to a model stream on the io scheduler and
 * delivers the result on the main thread, bound to the view's lifecycle. Writes pass through
 * singleTransformer and report an integer task code or a message on success. List reads pass
 * through listTransformer and hand their payload to a show method. Uploads take two steps: the
 * model first returns an upload token, then ImageUploader sends the files with it, and uploadFile
 * finally sends the uploaded URL through requestUploadToken. The user info and face image are kept
 * in companion fields, so every instance of this presenter shares them.
 */
package com.caldalia.android.ufamily.mvp.presenter

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.caldalia.android.mcas.di.scope.ActivityScope
import com.caldalia.android.mcas.http.imageloader.ImageLoader
import com.caldalia.android.mcas.integration.AppManager
import com.caldalia.android.mcas.mvp.BasePresenter
import com.caldalia.android.mcas.utils.RxLifecycleUtils
import com.caldalia.android.ufamily.app.callback.ImageListCallback
import com.caldalia.android.ufamily.app.callback.ImageUploadCallback
import com.caldalia.android.ufamily.app.contract.EditMineInfoContract
import com.caldalia.android.ufamily.app.contract.EditMineInfoView
import com.caldalia.android.ufamily.app.rx.observer.ResponseObserver
import com.caldalia.android.ufamily.app.rx.transformer.RxTransformers
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp
import com.caldalia.android.ufamily.mvp.http.entity.bean.SubImageBean
import com.caldalia.android.ufamily.mvp.http.entity.request.MineCollectionRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.UpdateAddressReq
import com.caldalia.android.ufamily.mvp.http.entity.result.MineCollectionResult
import com.caldalia.android.ufamily.mvp.http.entity.result.MineUserInfoResult
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult
import com.caldalia.android.ufamily.utils.ImageUploader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@ActivityScope
class EditMineInfoPresenter(model: EditMineInfoContract, rootView: EditMineInfoView) : BasePresenter<EditMineInfoContract, EditMineInfoView>(model, rootView) {
    @Inject
    internal lateinit var mErrorHandler: RxErrorHandler
    @Inject
    internal lateinit var application: Application
    @Inject
    internal lateinit var imageLoader: ImageLoader
    @Inject
    internal lateinit var appManager: AppManager

    /**
     * Wraps the address in an UpdateAddressReq and reports task code 2 on success; saveAddress
     * builds the same request but calls a different model method and reports 1.
     */
    fun updateAddress(request: MyAddressResult) {
        mModel.updateAddress(UpdateAddressReq(request)).subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.singleTransformer())
                .subscribe(object : ResponseObserver<Int>(mErrorHandler, mRootView) {
                    override fun onSuccess(t: Int) {
                        mRootView.onTaskSuccess(2)
                    }
                })
    }

    /**
     * The request is passed to the model as is, and only the list field of the response reaches
     * the view.
     */
    fun loadCollections(request: MineCollectionRequest) {
        mModel.loadCollections(request).subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.listTransformer())
                .subscribe(object : ResponseObserver<ListResp<MineCollectionResult>>(mErrorHandler, mRootView) {
                    override fun onSuccess(result: ListResp<MineCollectionResult>) {
                        mRootView.showCollections(result.list)
                    }
                })
    }

    /**
     * Sends the given name to submitFileName; uploadFile passes the uploaded image URL here. It
     * uses schedulersTransformer in place of explicit scheduler calls, and task code 21 goes both
     * to the observer and to onTaskSuccess.
     */
    fun requestUploadToken(fileName: String) {
        mModel.submitFileName(fileName)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.singleTransformer())
                .subscribe(object : ResponseObserver<Int>(mErrorHandler, mRootView, 21) {
                    override fun onSuccess(t: Int) {
                        mRootView.onTaskSuccess(21)
                    }
                })
    }

    /**
     * The given object becomes the shared cached user info. When a face image string has been
     * cached (length above 0), it is written onto that same object before sending, so the caller's
     * instance is changed as well.
     */
    fun saveUserInfo(userInfo: MineUserInfoResult) {
        cachedUserInfo = userInfo
        if (cachedFaceImg.length > 0) {
            cachedUserInfo.setFaceImg(cachedFaceImg)
        }

        mModel.saveUserInfo(cachedUserInfo)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.singleTransformer())
                .subscribe(object : ResponseObserver<Int>(mErrorHandler, mRootView) {
                    override fun onSuccess(t: Int) {
                        LogUtils.d("onSuccess------------------------>$t")
                        // Task code 10 tells the view that the profile save succeeded.
                        mRootView.onTaskSuccess(10)
                    }
                })
    }

    /**
     * The address list from the model reaches showAddresses unchanged.
     */
    fun loadAddresses() {
        mModel.addresses
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.listTransformer())
                .subscribe(object : ResponseObserver<List<MyAddressResult>>(mErrorHandler, mRootView) {
                    override fun onSuccess(result: List<MyAddressResult>) {
                        mRootView.showAddresses(result)
                    }
                })
    }

    fun saveAddress(request: MyAddressResult) {
        mModel.saveAddress(UpdateAddressReq(request)).subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.singleTransformer())
                .subscribe(object : ResponseObserver<Int>(mErrorHandler, mRootView) {
                    override fun onSuccess(t: Int) {
                        mRootView.onTaskSuccess(1)
                    }
                })
    }

    /**
     * Deletes by id and shows a fixed message on success; the address list is not reloaded here.
     */
    fun deleteAddress(id: Int) {
        mModel.deleteAddress(id).subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.singleTransformer())
                .subscribe(object : ResponseObserver<Int>(mErrorHandler, mRootView) {
                    override fun onSuccess(t: Int) {
                        mRootView.showMessage("删除成功")
                    }
                })
    }

    /**
     * Fetches an upload token, then hands paths and the token to uploadAll on a new ImageUploader.
     * Each returned image URL is shown one at a time, and a null result list shows nothing.
     */
    fun uploadImages(paths: String) {
        mModel.fetchImagesUploadToken()
                .subscribeOn(Schedulers.io()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.listTransformer())
                .subscribe(object : ResponseObserver<String>(mErrorHandler, mRootView) {
                    override fun onSuccess(result: String) {
                        ImageUploader(object : ImageListCallback {

                            override fun onSuccess(list: List<SubImageBean>?) {
                                list?.forEach {
                                    mRootView.showUploadedImage(it.getImgUrl())
                                }
                            }
                        }).uploadAll(paths, result)
                    }
                })
    }

    /**
     * Fetches a token for fileName, uploads filePaths with it through the ImageUploader instance
     * from getInstance, then passes the resulting URL to requestUploadToken. A failure at either
     * stage reports task code 21, the same code a full success reports, so the view tells the two
     * apart by onTaskErr versus onTaskSuccess.
     */
    fun uploadFile(fileName: String, filePaths: String) {
        mModel.fetchUploadToken(fileName)
                .subscribeOn(Schedulers.io()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.listTransformer())
                .subscribe(object : ResponseObserver<String>(mErrorHandler, mRootView) {
                    // A failed token fetch runs the base error handling and then reports 21; no
                    // upload is attempted.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onTaskErr(21)
                    }

                    override fun onSuccess(result: String) {
                        // The token is trimmed before use, so a value such as " abc " is sent as
                        // "abc".
                        ImageUploader.getInstance().upload(filePaths, fileName, result.trim(), object : ImageUploadCallback {
                            override fun onSuccess(bean: SubImageBean?) {
                                requestUploadToken(bean!!.getImgUrl())
                            }

                            // Upload errors are logged with their code and message and reported as
                            // 21; requestUploadToken is not called.
                            override fun onError(err: Int, msg: String?) {
                                LogUtils.e("err------------->" + err + ":" + msg.toString())
                                mRootView.onTaskErr(21)
                            }

                        })
                    }
                })
    }


    /**
     * These fields live on the companion, so they outlive any single presenter and are shared
     * across instances. cachedUserInfo is replaced on every saveUserInfo call, and cachedFaceImg
     * is written onto the user info only when it is not empty.
     */
    companion object {
        private var cachedUserInfo = MineUserInfoResult()
        private var cachedFaceImg: String = ""
    }
}
