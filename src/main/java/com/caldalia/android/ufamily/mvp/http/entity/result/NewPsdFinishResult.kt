/*
 * Reply for finishing a new password, with a code, a description and a plain string result.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean

data class NewPsdFinishResult(
    val code: String,
    val `desc`: String,
    val `result`: String
) : BaseBean()
