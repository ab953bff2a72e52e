/*
 * Supplies the version-update check stream by serializing the request with the injected Gson,
 * converting it through getRequestBody and calling MainService from the repository manager.
 */
package com.caldalia.android.ufamily.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.caldalia.android.mcas.di.scope.ActivityScope
import com.caldalia.android.mcas.integration.IRepositoryManager
import com.caldalia.android.mcas.mvp.BaseModel
import com.caldalia.android.ufamily.core.contract.MainModelContract
import com.caldalia.android.ufamily.core.http.api.service.MainService
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp
import com.caldalia.android.ufamily.mvp.http.entity.request.VersionUpdateRequest
import com.caldalia.android.ufamily.mvp.http.entity.result.VersionUpdateResult
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class MainModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), MainModelContract {

    @Inject
    lateinit var application: Application
    /**
     * Set by field injection after construction. checkVersionUpdate throws
     * UninitializedPropertyAccessException if it runs before this field is set.
     */
    @Inject
    lateinit var gson: Gson

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The service call runs when this method is invoked, and its Observable is wrapped by just so
     * that flatMap can subscribe to it later.
     */
    override fun checkVersionUpdate(request: VersionUpdateRequest): Observable<BaseObjResp<VersionUpdateResult>>
            = Observable.just(mRepositoryManager
            .obtainRetrofitService(MainService::class.java)
            .checkVersionUpdate(getRequestBody(gson.toJson((request)))))
            .flatMap {
                // Returning the inner Observable as is makes flatMap pass on the service's own
                // response and error.
                it
            }

}
