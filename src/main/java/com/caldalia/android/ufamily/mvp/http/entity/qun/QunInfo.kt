package com.caldalia.android.ufamily.mvp.http.entity.qun

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean

/**
 * 描述：群信息
 */
data class QunInfo (
        val id: Int?,
        val groupName: String,
        val groupId: String?,
        val type: Int,
        val count: Int?,
        val hendImgList: List<String>?
): BaseBean()
