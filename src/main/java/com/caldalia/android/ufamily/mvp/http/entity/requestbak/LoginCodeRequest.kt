/*
 * Holds a non-null code and phone number as a BaseBean data object.
 */
package com.caldalia.android.ufamily.mvp.http.entity.requestbak

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean

data class LoginCodeRequest(
    val code: String,
    val phoneNo: String
) : BaseBean()
