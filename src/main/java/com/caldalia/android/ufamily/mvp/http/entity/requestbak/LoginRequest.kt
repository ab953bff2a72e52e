/*
 * Like LoginCodeRequest but adds a password, and all three fields are nullable.
 */
package com.caldalia.android.ufamily.mvp.http.entity.requestbak

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean

data class LoginRequest(
    val code: String?,
    val phoneNo: String?,
    val password: String?
) : BaseBean()
