/*
 * Builds the Observables behind profile editing: user info updates, address listing and editing,
 * unblocking users, saved collections, and face-image token and upload calls. Every method picks
 * MyHouseApiService or CircleApiService from the repository manager. It returns the call's
 * Observable without subscribing, so the caller controls when the request runs and on which
 * thread. Most bodies are Gson JSON wrapped by getRequestBody, which requires mGson to be injected
 * first. getMyAddressList and getFaceZGToken need no serialization.
 */
package com.caldalia.android.ufamily.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.caldalia.android.mcas.di.scope.ActivityScope
import com.caldalia.android.mcas.integration.IRepositoryManager
import com.caldalia.android.mcas.mvp.BaseModel
import com.caldalia.android.ufamily.core.data.api.service.CircleApiService
import com.caldalia.android.ufamily.core.data.api.service.MyHouseApiService
import com.caldalia.android.ufamily.core.contract.EditMineInfoContract
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp
import com.caldalia.android.ufamily.mvp.http.entity.request.CancelBlockUserRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.MineCollectionRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.UpdateAddressReq
import com.caldalia.android.ufamily.mvp.http.entity.result.MineCollectionResult
import com.caldalia.android.ufamily.mvp.http.entity.result.MineUserInfoResult
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult
import io.reactivex.Observable

@ActivityScope
class EditMineInfoModel : BaseModel, EditMineInfoContract {
    /**
     * Required by every method here that builds a JSON body; being lateinit, an unset value throws
     * UninitializedPropertyAccessException on the first such call.
     */
    lateinit var mGson: Gson
    lateinit var application: Application

    constructor(repositoryManager: IRepositoryManager) : super(repositoryManager)

    /**
     * 更新个人信息
     */
    override fun updateUserInfo(request: MineUserInfoResult): Observable<BaseObjResp<Any>> {
        val service = mRepositoryManager.obtainRetrofitService(MyHouseApiService::class.java)
        // The profile result object itself is serialized as the update body, so its fields become
        // the JSON sent.
        return service.updateUserInfo(getRequestBody(mGson.toJson(request)))
    }

    /**
     * 获取地址列表
     */
    override fun getMyAddressList(): Observable<BaseObjResp<List<MyAddressResult>>> {
        val service = mRepositoryManager.obtainRetrofitService(MyHouseApiService::class.java)
        // Returned as-is with no mapping step, so an empty list or an error goes straight to the
        // subscriber.
        return service.requestMyAddress()
    }

    /**
     * 获取人脸 token
     */
    override fun getFaceZGToken(fileName: String): Observable<BaseObjResp<String>> {
        val service = mRepositoryManager.obtainRetrofitService(CircleApiService::class.java)
        // The file name goes to the service as a plain argument instead of inside a JSON body.
        return service.requestFaceZGToken(fileName)
    }

    /**
     * 解除屏蔽
     */
    override fun cancelBlockUser(userId: Int): Observable<BaseObjResp<Void>> {
        // The bare id is wrapped in a CancelBlockUserRequest so that the body is that object's
        // JSON rather than the number alone.
        val request = CancelBlockUserRequest(userId)
        val service = mRepositoryManager.obtainRetrofitService(MyHouseApiService::class.java)
        return service.cancelBlockUser(getRequestBody(mGson.toJson(request)))
    }

    /**
     * 获取我的收藏列表
     */
    override fun getMineCollections(request: MineCollectionRequest): Observable<BaseListResp<MineCollectionResult>> {
        val service = mRepositoryManager.obtainRetrofitService(MyHouseApiService::class.java)
        return service.requestMineCollections(getRequestBody(mGson.toJson(request)))
    }

    /**
     * 更新地址
     */
    override fun updateAddress(request: UpdateAddressReq): Observable<BaseObjResp<Void>> {
        val service = mRepositoryManager.obtainRetrofitService(MyHouseApiService::class.java)
        // updateAddress and addAddress take the same UpdateAddressReq; only the endpoint called
        // decides whether an address is edited or created.
        return service.updateAddress(getRequestBody(mGson.toJson(request)))
    }

    /**
     * 新增地址
     */
    override fun addAddress(request: UpdateAddressReq): Observable<BaseObjResp<Void>> {
        val service = mRepositoryManager.obtainRetrofitService(MyHouseApiService::class.java)
        return service.addAddress(getRequestBody(mGson.toJson(request)))
    }

    /**
     * 上传人脸图片
     */
    override fun uploadFaceImage(fileName: String): Observable<BaseObjResp<String>> {
        // The one-entry map serializes as a JSON object keyed by faceImg, so a fileName of "a.jpg"
        // gives {"faceImg":"a.jpg"}.
        val request = HashMap<String, String>()
        request["faceImg"] = fileName
        val service = mRepositoryManager.obtainRetrofitService(CircleApiService::class.java)
        return service.uploadFaceImage(getRequestBody(mGson.toJson(request)))
    }

    /**
     * 请求人脸 token
     */
    override fun requestFaceToken(): Observable<BaseObjResp<String>> {
        val service = mRepositoryManager.obtainRetrofitService(CircleApiService::class.java)
        // Any() has no fields, so Gson writes an empty JSON object {} as the body.
        return service.requestFaceToken(getRequestBody(mGson.toJson(Any())))
    }
}
