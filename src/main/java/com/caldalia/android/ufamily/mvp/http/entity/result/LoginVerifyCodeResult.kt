/*
 * Login reply holding a code, a description and a nested alias-and-token Result.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean

data class LoginVerifyCodeResult(
    val code: String,
    val desc: String,
    val result: Result
) : BaseBean()
