/*
 * Holds one group announcement for the list: its text, time, publisher, read count and the users
 * whose head images appear beneath it.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.announcement

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean

data class Announcement(
    val content: String,//公告
    val createTime: String,
    val id: Int,//群公告id
    val publishHeadimg: String,//发布人头像
    val publishId: Int,//发布人Id
    val publishName: String,//发布人名称
    val seeNum: Int,//已读人数
    val userInfoList: List<AnnouncementUser>
):BaseBean()
