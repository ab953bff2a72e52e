/*
 * Identity mapper that HouseKeepModel.staffList passes to flatMap. apply returns the staff-list
 * observable unchanged, so the flattened stream emits exactly the service's responses and errors.
 */
package com.caldalia.android.ufamily.mvp.model

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp
import com.caldalia.android.ufamily.mvp.http.entity.result.StaffListResult
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object StaffListPassThrough : Function<Observable<BaseListResp<StaffListResult>>, Observable<BaseListResp<StaffListResult>>> {

    override fun apply(o: Observable<BaseListResp<StaffListResult>>): Observable<BaseListResp<StaffListResult>> {
        return o.passThrough()
    }

    /**
     * Returns the receiver; no operators are added.
     */
    private fun Observable<BaseListResp<StaffListResult>>.passThrough(): Observable<BaseListResp<StaffListResult>> {
        return this
    }

}
