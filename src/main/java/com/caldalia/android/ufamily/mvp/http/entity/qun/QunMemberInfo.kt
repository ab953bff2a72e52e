package com.caldalia.android.ufamily.mvp.http.entity.qun

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean

/**
 * 描述：群成员数据
 */
data class QunMemberInfo(
        val userId: Int,
        val headImg: String,
        val nickName: String,
        val hxName: String,
        val count: Int,
        val type: Int
): BaseBean()
