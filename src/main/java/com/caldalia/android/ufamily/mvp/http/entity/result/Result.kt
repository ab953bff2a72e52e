/*
 * Holds the alias and token pair nested inside a login reply.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean

data class Result(val alias: String, val token: String) : BaseBean()
