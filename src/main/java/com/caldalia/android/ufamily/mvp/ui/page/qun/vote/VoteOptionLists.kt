/*
 * One option inside a Vote with text, sort, vote count and id; status defaults to 0.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.vote

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean

data class VoteOptionLists(
    val content: String,
    val sort: Int,
    val status: Int = 0,
    val voteNum: Int,
    val voteOptionId: Int
) : BaseBean()
