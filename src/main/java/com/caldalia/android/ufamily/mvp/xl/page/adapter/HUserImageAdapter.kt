/*
 * Binds each UserBasicInfo to a house-member row, showing the avatar from headImg through Glide
 * and the nickName text. The mobile-number view is hidden in every row.
 */
package com.caldalia.android.ufamily.mvp.xl.page.adapter

import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.http.entity.qun.UserBasicInfo
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class HUserImageAdapter :
    BaseQuickAdapter<UserBasicInfo, BaseViewHolder>(R.layout.item_house_user_l) {
    override fun convert(holder: BaseViewHolder, item: UserBasicInfo) {
        val imageView = holder.getView<QMUIRadiusImageView2>(R.id.user_imgView)
        val textView = holder.getView<TextView>(R.id.userNm_tv)
        // Set on every bind, since this list never fills the mobile field.
        holder.setVisible(R.id.userMobile_tv, false)
        //设置图片头像
        Glide.with(context).load(item.headImg).into(imageView)
        textView.text = item.nickName

    }
}
