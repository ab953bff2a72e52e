/*
 * Maps an l_2 of HomeDataResult to the HomeDataResult that its a() returns; HomeModel applies it
 * to the cache stream.
 */
package com.caldalia.android.ufamily.mvp.model

import com.caldalia.android.ufamily.mvp.http.entity.multi.HomeDataResult
import h.b.l_2
import io.reactivex.functions.Function

internal object HomeDataExtractor : Function<l_2<HomeDataResult>, HomeDataResult> {

    override fun apply(list: l_2<HomeDataResult>): HomeDataResult {
        return list.a()
    }

}
