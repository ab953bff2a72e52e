/*
 * Generic response envelope pairing a code and message with typed data.
 */
package com.caldalia.android.ufamily.mvp.http.entity.base

data class BaseResp<T>(
        val code: Int,
        val msg: String,
        val data: T
) : BaseBean()
