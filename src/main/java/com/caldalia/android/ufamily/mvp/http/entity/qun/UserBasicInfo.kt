/*
 * Immutable user summary of head image, nickname and a numeric userId.
 */
package com.caldalia.android.ufamily.mvp.http.entity.qun

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean

data class UserBasicInfo(
        val headImg: String,
        val nickName: String,
        val userId: Int
): BaseBean()
