/*
 * Binds each QunInfo to a row showing a group label, a member count, a background chosen by
 * position and a nested list of head images. Each call to convert builds a fresh inner adapter
 * over the item's hendImgList. Tapping any image in that inner list opens the group chat for the
 * row's QunInfo. Convert also swaps in a new spacing decoration. The label and background both
 * come from GroupTypes lookups.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldalia.android.mcas.utils.LogUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunInfo
import com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatActivity

/**
 * 邻里群组的适配器
 */
class MessageQunAdapter :
    BaseQuickAdapter<QunInfo, BaseViewHolder>(R.layout.item_message_qun) {

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: QunInfo) {
        // A type above 4 shows a fixed label. Otherwise type is used one-based, so type 3 reads
        // getGroupNames()[2].
        holder.setText(R.id.tv_qun, if (item.type > 4) "小区群" else GroupTypes.getGroupNames()[item.type - 1])
        if (item.count == null) {
            holder.setText(R.id.tv_nums, "0名群成员")
        } else {
            holder.setText(R.id.tv_nums, "${item.count.toInt()}名群成员")
        }
        val groupBackgroundView = holder.getView<LinearLayout>(R.id.bac_view)
        // The background is indexed by row position, not by type, so the icon list must have at
        // least as many entries as there are rows.
        val background = GroupTypes.getIconResIds()[holder.layoutPosition]
        val draw = context.resources.getDrawable(background, null)
        groupBackgroundView.background = draw
        LogUtils.debugInfo("QunHeadImg" + item.hendImgList?.toMutableList())

        val recycleView = holder.getView<RecyclerView>(R.id.remind_info_group_rcv)
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_qun_head,
            item.hendImgList?.toMutableList()
        ) {

            override fun convert(holders: BaseViewHolder, imgUrl: String) {
                val imageView = holders.getView<ImageView>(R.id.img_head)
                Glide.with(recycleView.context).load(imgUrl).into(imageView)
            }
        }
        recycleView.adapter = adapter
        // Every image in the row opens the same group chat. A null id throws because of the
        // non-null assertion.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val qunInfo = item
                ChatActivity.startGroupChatWithCache(context, qunInfo.id!!, qunInfo.groupId , qunInfo.groupName ,"")
            }
        })
        // Recycled holders keep decorations from earlier binds, so without this loop the offsets
        // would stack on every rebind.
        while (recycleView.itemDecorationCount > 0) {
            recycleView.removeItemDecorationAt(0)
        }
        recycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                // With several images, a -35 px right offset overlaps each image with the next. A
                // single image is indented 50 px from the left. A null list adds no offset.
                if (item.hendImgList != null) {
                    if (item.hendImgList.size > 1) {
                        outRect.set(0, 0, -35, 0)
                    } else {
                        outRect.set(50, 0, 0, 0)
                    }
                }
            }
        })
    }
}
