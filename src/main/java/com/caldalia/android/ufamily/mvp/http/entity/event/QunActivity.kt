/*
 * Describes one activity: its address, start and end times as strings, contact details, enrollment
 * fee and quota, joined count, publisher id, name and head image, and a UserBasicInfo list. Only
 * activityImg may be null.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean
import com.caldalia.android.ufamily.mvp.http.entity.qun.UserBasicInfo

data class QunActivity(
        val activityAddress: String,
        val activityEndTime: String,
        val activityImg: String?,
        val activityStartTime: String,
        val contactNumber: String,
        val contacts: String,
        val content: String,
        val enrollFee: Int,
        val enrollQuota: Int,
        val id: Int,
        val joinNum: Int,
        val publishHeadimg: String,
        val publishId: Int,
        val publishName: String,
        val title: String,
        val userInfoList: List<UserBasicInfo>
): BaseBean()
