/*
 * Activity-scoped model that serves the housekeeping screens: store lists, staff lists and the
 * home-service catalogue, all from the appointment Retrofit service obtained through the
 * repository manager. The two list calls serialize their request with the injected Gson and pass
 * the JSON through getRequestBody. They then emit the service observable once and flatten it
 * through an identity mapper, so callers receive the service stream unchanged. The catalogue call
 * returns the service observable directly.
 */
package com.caldalia.android.ufamily.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.caldalia.android.mcas.di.scope.ActivityScope
import com.caldalia.android.mcas.integration.IRepositoryManager
import com.caldalia.android.mcas.mvp.BaseModel
import com.caldalia.android.ufamily.core.contract.HouseKeepModelContract
import com.caldalia.android.ufamily.core.data.api.service.AppointmentService
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp
import com.caldalia.android.ufamily.mvp.http.entity.request.StoreListRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.StoreStaffRequest
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeServiceEntity
import com.caldalia.android.ufamily.mvp.http.entity.result.StaffListResult
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class HouseKeepModel
/**
 * @param repositoryManager 用于管理网络请求层, 以及数据缓存层
 */
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HouseKeepModelContract {

    // Injected into the field after construction. Both list methods read it, so they must not run
    // before injection completes.
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun storeStaffList(request: StoreListRequest): Observable<BaseListResp<StaffListResult>> {
        val service = mRepositoryManager.obtainRetrofitService(AppointmentService::class.java)
        // requestStoreList is invoked here, at the moment storeStaffList is called.
        // StoreListPassThrough returns that inner observable as it is.
        return Observable.just(service.requestStoreList(getRequestBody(gson.toJson(request)))).flatMap(StoreListPassThrough)
    }

    override fun staffList(request: StoreStaffRequest): Observable<BaseListResp<StaffListResult>> {
        val service = mRepositoryManager.obtainRetrofitService(AppointmentService::class.java)
        return Observable.just(service.requestStoreStaffList(getRequestBody(gson.toJson(request)))).flatMap(StaffListPassThrough)
    }

    override fun homeServices(): Observable<BaseObjResp<List<HomeServiceEntity>>> {
        return mRepositoryManager.obtainRetrofitService(AppointmentService::class.java).requestHomeServiceList()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
