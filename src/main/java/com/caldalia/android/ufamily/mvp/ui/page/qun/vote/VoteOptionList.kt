/*
 * Holds one vote option's text and sort value, without counts or ids.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.vote

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean

data class VoteOptionList(
    val content: String,
    val sort: Int
) : BaseBean()
