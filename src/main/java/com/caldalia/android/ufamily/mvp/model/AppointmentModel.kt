/*
 * Turns appointment, collection, address and staff calls into Retrofit Observables for a caller to
 * subscribe to. Each method fetches a service interface from the repository manager. Where a body
 * is needed, it serializes the request object to JSON, wraps it with getRequestBody and returns
 * the service's Observable, so no request runs until someone subscribes. mGson is used by the
 * collection and demand methods and must be injected before they run. Staff comments serialize
 * through GsonUtils instead.
 */
package com.caldalia.android.ufamily.mvp.model

import android.app.Application
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.caldalia.android.mcas.di.scope.ActivityScope
import com.caldalia.android.mcas.integration.IRepositoryManager
import com.caldalia.android.mcas.mvp.BaseModel
import com.caldalia.android.ufamily.core.data.api.service.AppointmentService
import com.caldalia.android.ufamily.core.data.api.service.MyHouseApiService
import com.caldalia.android.ufamily.core.contract.AppointmentContract
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp
import com.caldalia.android.ufamily.mvp.http.entity.bean.StaffInfoResult
import com.caldalia.android.ufamily.mvp.http.entity.request.AppointmentDemandRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.CollectionRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.StaffCommentRequest
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult
import com.caldalia.android.ufamily.mvp.http.entity.result.StaffCommentResult
import io.reactivex.Observable

@ActivityScope
class AppointmentModel : BaseModel, AppointmentContract {
    /**
     * Must be assigned before addCollection, submitAppointmentDemand or removeCollection run;
     * being lateinit, reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mGson: Gson
    lateinit var application: Application

    constructor(repositoryManager: IRepositoryManager) : super(repositoryManager)

    override fun addCollection(request: CollectionRequest): Observable<BaseObjResp<Any>> {
        // addCollection and removeCollection send the same CollectionRequest shape to the same
        // service, differing only in the endpoint called.
        val service=mRepositoryManager.obtainRetrofitService(MyHouseApiService::class.java)
        return service.addCollection(getRequestBody(mGson.toJson(request)))
    }

    /**
     * 提交预约需求
     * request 所需参数
     */
    override fun submitAppointmentDemand(request: AppointmentDemandRequest): Observable<BaseObjResp<Any>> {
        val service=mRepositoryManager.obtainRetrofitService(AppointmentService::class.java)
        return service.submitAppointmentDemand(getRequestBody(mGson.toJson(request)))
    }

    /**
     * 获取地址列表
     */
    override fun getMyAddressList(): Observable<BaseObjResp<List<MyAddressResult>>> {
        val service = mRepositoryManager.obtainRetrofitService(MyHouseApiService::class.java)
        // The service Observable is wrapped by just and then flattened through an identity mapper,
        // so subscribers receive exactly the items and errors that requestMyAddress emits.
        return Observable.just(service.requestMyAddress())
                .flatMap(IdentityAddressMapper)
    }

    /**
     * 获取评论
     */
    override fun getStaffComments(storeEmployeeId: Int,pageNum: Int): Observable<BaseListResp<StaffCommentResult>> {
        // Builds the body from the two arguments, mapping the id onto storeemployeeId.
        // Serialization goes through GsonUtils rather than mGson, so this path does not need mGson
        // to be set.
        val request=StaffCommentRequest()
        request.storeemployeeId=storeEmployeeId
        request.pageNum=pageNum
        return mRepositoryManager
            .obtainRetrofitService(AppointmentService::class.java)
            .getStaffComments(getRequestBody(GsonUtils.toJson(request)))
    }

    /**
     * 获取员工信息
     */
    override fun getStaffInfo(userId: Int): Observable<BaseObjResp<StaffInfoResult>> {
        return mRepositoryManager
            .obtainRetrofitService(AppointmentService::class.java)
            .getStaffDetail(userId.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 取消收藏
     */
    override fun removeCollection(request: CollectionRequest): Observable<BaseObjResp<Any>> {
        val service=mRepositoryManager.obtainRetrofitService(MyHouseApiService::class.java)
        return service.removeCollection(getRequestBody(mGson.toJson(request)))
    }
}
