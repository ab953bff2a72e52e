/*
 * Immutable model of one group vote from the vote list response, holding its options with tallies
 * and the users listed against it.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.vote

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean
import com.caldalia.android.ufamily.mvp.http.entity.qun.UserBasicInfo

data class Vote(
    val title: String,//投票主题
    val content: String,
    val createTime: String,
    val endDate: String,//截止日期
    val id: Int,
    val optionList: List<VoteOptionLists>,//选项列表
    val publishHeadimg: String,
    val publishId: Int,//发起者id
    val publishName: String,
    val totalNum: Int,
    val type: Int,
    val userInfoList: List<UserBasicInfo>//投票用户列表
) : BaseBean()
