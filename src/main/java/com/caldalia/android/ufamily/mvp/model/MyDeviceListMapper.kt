/*
 * Identity mapper for flatMap: it hands back the device-result observable it receives. flatMap
 * then subscribes to that stream and re-emits its items and errors unchanged.
 */
package com.caldalia.android.ufamily.mvp.model

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessDeviceResult
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object MyDeviceListMapper : Function<Observable<BaseObjResp<DoorAccessDeviceResult>>, Observable<BaseObjResp<DoorAccessDeviceResult>>> {

    override fun apply(o: Observable<BaseObjResp<DoorAccessDeviceResult>>): Observable<BaseObjResp<DoorAccessDeviceResult>> {
        return o.passThrough()
    }

    /**
     * Returns the receiver itself; no operator is applied.
     */
    private fun Observable<BaseObjResp<DoorAccessDeviceResult>>.passThrough(): Observable<BaseObjResp<DoorAccessDeviceResult>> {
        return this
    }

}
