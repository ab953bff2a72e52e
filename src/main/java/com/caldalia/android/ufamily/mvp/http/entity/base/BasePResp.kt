/*
 * Response envelope pairing a code and message with ListResp data.
 */
package com.caldalia.android.ufamily.mvp.http.entity.base

data class BasePResp<T>(
        val code: Int,
        val msg: String,
        val data: ListResp<T>
): BaseBean()
