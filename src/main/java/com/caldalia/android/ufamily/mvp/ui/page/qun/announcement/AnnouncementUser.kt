/*
 * One user attached to an announcement; the list shows only its head image.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.announcement

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean

data class AnnouncementUser(
    val headImg: String,
    val nickName: String,
    val userId: Int
):BaseBean()
