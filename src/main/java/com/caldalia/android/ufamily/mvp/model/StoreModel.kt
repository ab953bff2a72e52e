/*
 * Provides the store list and store detail streams through AppointmentService, and the collection
 * add and remove streams through MyHouseApiService. Both services are obtained from the repository
 * manager. Request objects are serialized with the injected Gson and wrapped by getRequestBody,
 * while the detail call passes its id unchanged. Only loadStoreList wraps its service Observable
 * with just and flatMap; the other three return the service Observable directly.
 */
package com.caldalia.android.ufamily.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.caldalia.android.mcas.di.scope.ActivityScope
import com.caldalia.android.mcas.integration.IRepositoryManager
import com.caldalia.android.mcas.mvp.BaseModel
import com.caldalia.android.ufamily.core.contract.StoreModelContract
import com.caldalia.android.ufamily.core.http.api.service.AppointmentService
import com.caldalia.android.ufamily.core.data.api.service.MyHouseApiService
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp
import com.caldalia.android.ufamily.mvp.http.entity.request.CollectionRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.StoreListRequest
import com.caldalia.android.ufamily.mvp.http.entity.result.StoreDetailResult
import com.caldalia.android.ufamily.mvp.http.entity.result.StoreListResult
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class StoreModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), StoreModelContract {

    @Inject
    lateinit var application: Application

    /**
     * Injected after construction. Every method here except getStoreDetail reads it, so they need
     * injection to have finished first.
     */
    @Inject
    lateinit var gson: Gson

    /**
     * The recommendFlg parameter holds the whole StoreListRequest, and the complete object is
     * serialized into the body.
     */
    override fun loadStoreList(recommendFlg: StoreListRequest): Observable<BaseListResp<StoreListResult>>
            = Observable.just(mRepositoryManager.obtainRetrofitService(AppointmentService::class.java).requestStoreList(getRequestBody(gson.toJson(recommendFlg))))
            .flatMap { it }

    /**
     * The id goes straight to the endpoint with no JSON body, so this call works without Gson.
     */
    override fun getStoreDetail(id: Int): Observable<BaseObjResp<StoreDetailResult>>
            = mRepositoryManager.obtainRetrofitService(AppointmentService::class.java).requestStoreDetail(id)

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Add and remove take the same CollectionRequest and are built the same way; only the endpoint
     * called differs.
     */
    override fun addCollection(request: CollectionRequest): Observable<BaseObjResp<Any>>
            = mRepositoryManager
            .obtainRetrofitService(MyHouseApiService::class.java)
            .addCollection(getRequestBody(gson.toJson(request)))

    override fun removeCollection(request: CollectionRequest): Observable<BaseObjResp<Any>>
            = mRepositoryManager
            .obtainRetrofitService(MyHouseApiService::class.java)
            .removeCollection(getRequestBody(gson.toJson(request)))
}
