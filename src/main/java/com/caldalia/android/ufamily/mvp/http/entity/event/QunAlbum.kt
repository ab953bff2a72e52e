/*
 * Immutable album entry holding author details, post text and image links.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean

/**
 * Only urls may be null.
 */
data class QunAlbum(
    val id: Int,
    val content: String,
    val createTime: String,
    val headImg: String,
    val nickname: String,
    val urls: List<String>?,
    val userId: String
) :BaseBean()
