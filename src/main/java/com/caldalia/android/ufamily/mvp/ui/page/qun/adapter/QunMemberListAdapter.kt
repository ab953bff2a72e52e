/*
 * Shows each group member's avatar, loaded by Glide, and nickname. Tapping the row opens the
 * person route with that member's userId.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.adapter

import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunMemberInfo
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class QunMemberListAdapter(listData: MutableList<QunMemberInfo>) :
    BaseQuickAdapter<QunMemberInfo, BaseViewHolder>(R.layout.layout_entrance_item, listData) {
    override fun convert(holder: BaseViewHolder, item: QunMemberInfo) {
        val headImg = holder.getView<QMUIRadiusImageView2>(R.id.icon)
        Glide.with(context)
            .load(item.headImg)
            .into(headImg)
        holder.setText(R.id.tv_name, item.nickName)
        // The listener is set again on every bind, so a recycled row navigates with the userId of
        // its current item.
        holder.getView<LinearLayout>(R.id.main).setOnClickListener {
            ARouter.getInstance().build("/activity/dynamic/person")
                .withInt("userId",item.userId).navigation()
        }
    }
}
