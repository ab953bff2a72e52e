/*
 * Fragment-scoped model that turns home-screen and circle requests into RxJava observables. It
 * obtains Retrofit services through the repository manager on every call. Requests that carry a
 * body are serialized with the injected Gson, and the JSON is handed to getRequestBody. Paged
 * circle queries fix the page size at 10.
 */
package com.caldalia.android.ufamily.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.caldalia.android.mcas.di.scope.FragmentScope
import com.caldalia.android.mcas.integration.IRepositoryManager
import com.caldalia.android.mcas.mvp.BaseModel
import com.caldalia.android.ufamily.core.contract.HomeModelContract
import com.caldalia.android.ufamily.core.data.api.cache.DataCacheService
import com.caldalia.android.ufamily.core.data.api.service.AppointmentService
import com.caldalia.android.ufamily.core.data.api.service.CircleApiService
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp
import com.caldalia.android.ufamily.mvp.http.entity.multi.HomeDataResult
import com.caldalia.android.ufamily.mvp.http.entity.request.CircleAttentionOthersRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.CircleHomeRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.LikeRequest
import com.caldalia.android.ufamily.mvp.http.entity.result.CircleHomeResult
import com.caldalia.android.ufamily.mvp.http.entity.result.MyDeviceListResult
import h.b.f_2
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class HomeModel
/**
 * @param repositoryManager 用于管理网络请求层, 以及数据缓存层
 */
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HomeModelContract {

    // Set by field injection after the constructor runs. Reading it earlier throws
    // UninitializedPropertyAccessException, so the constructor must not use it.
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun requestCommunity(communityId: Int): Observable<BaseObjResp<Any>> {
        return mRepositoryManager.obtainRetrofitService(AppointmentService::class.java).requestByCommunityId(communityId)
    }

    override fun loadHomeData(refresh: Boolean): Observable<BaseObjResp<HomeDataResult>> {
        // requestHomeData() is invoked as soon as loadHomeData is called. just emits that
        // observable once, and flatMap subscribes to whatever the lambda returns, so subscribers
        // see only the items of that returned stream.
        return Observable.just(mRepositoryManager.obtainRetrofitService(AppointmentService::class.java).requestHomeData())
                .flatMap {
                    // the cache stream is only built; the network response itself is passed on
                    mRepositoryManager.obtainCacheService(DataCacheService::class.java)
                            .execute(it, f_2(refresh))
                            .map(HomeDataExtractor)
                    it
                }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun loadMyDevices(): Observable<BaseObjResp<MyDeviceListResult>> {
        // The device-list observable is emitted once and flattened through MyDeviceListMapper.
        // That mapper returns the same observable, so subscribers get the service's response
        // unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(AppointmentService::class.java).requestMyDeviceList())
                .flatMap(MyDeviceListMapper)
    }

    override fun like(likeRequest: LikeRequest): Observable<BaseObjResp<Any>> {
        val circleApi = mRepositoryManager.obtainRetrofitService(CircleApiService::class.java)
        // The like request is sent as a JSON body: Gson serializes it and getRequestBody receives
        // the string. cancelLike below builds its body the same way.
        return circleApi.like(getRequestBody(gson.toJson(likeRequest)))
    }

    override fun cancelLike(likeRequest: LikeRequest): Observable<BaseObjResp<Any>> {
        val circleApi = mRepositoryManager.obtainRetrofitService(CircleApiService::class.java)
        return circleApi.cancelLike(getRequestBody(gson.toJson(likeRequest)))
    }

    override fun loadCircleHome(request: CircleHomeRequest): Observable<BaseListResp<CircleHomeResult>> {
        // Type 0 selects the unfiltered feed and any other value selects the by-type endpoint,
        // both with page size 10. For example, type 0 with pageNum 3 calls
        // requestCircleHomeData(3, 10), while type 2 with pageNum 1 calls
        // requestCircleHomeDataByType(1, 10, 2).
        return if (request.type == 0) {
            mRepositoryManager.obtainRetrofitService(CircleApiService::class.java).requestCircleHomeData(request.pageNum, 10)
        } else {
            mRepositoryManager.obtainRetrofitService(CircleApiService::class.java).requestCircleHomeDataByType(request.pageNum, 10, request.type)
        }
    }

    override fun attentionOthers(request: CircleAttentionOthersRequest): Observable<BaseObjResp<Any>> {
        val circleApi = mRepositoryManager.obtainRetrofitService(CircleApiService::class.java)
        // Follows the same JSON-body path as like: Gson serializes the request and getRequestBody
        // receives the result. cancelAttention takes the same request type and builds its body
        // identically.
        return circleApi.attentionOthers(getRequestBody(gson.toJson(request)))
    }

    override fun cancelAttention(request: CircleAttentionOthersRequest): Observable<BaseObjResp<Any>> {
        val circleApi = mRepositoryManager.obtainRetrofitService(CircleApiService::class.java)
        return circleApi.cancelAttention(getRequestBody(gson.toJson(request)))
    }
}
