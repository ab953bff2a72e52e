/*
 * Identity mapper used by the flatMap in HouseKeepModel.storeStaffList. It has the same types as
 * StaffListPassThrough, and apply returns the given staff-list observable so its items pass
 * through unchanged.
 */
package com.caldalia.android.ufamily.mvp.model

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp
import com.caldalia.android.ufamily.mvp.http.entity.result.StaffListResult
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object StoreListPassThrough : Function<Observable<BaseListResp<StaffListResult>>, Observable<BaseListResp<StaffListResult>>> {

    override fun apply(o: Observable<BaseListResp<StaffListResult>>): Observable<BaseListResp<StaffListResult>> {
        return o.passThrough()
    }

    /**
     * Returns the receiver itself, untouched.
     */
    private fun Observable<BaseListResp<StaffListResult>>.passThrough(): Observable<BaseListResp<StaffListResult>> {
        return this
    }

}
