/*
 * Binds image paths into a thumbnail grid. The marker item "add" shows a plus icon, and every
 * other string is loaded as an image through Glide.
 */
package com.caldalia.android.ufamily.mvp.xl.page.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldalia.android.ufamily.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class AddImageAdapter(listData: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_image, listData) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<QMUIRadiusImageView2>(R.id.item_imgView)
        if (item == "add") imageView.setImageResource(R.mipmap.icon_add_cc) else Glide.with(context).load(item).into(imageView)
    }

    override fun getDefItemCount(): Int {
        // With more than nine entries, for example nine images plus "add", the first "add" entry
        // is removed while counting, so the add tile disappears.
        if (data.size > 9) {
            data.remove("add")
        }
        return super.getDefItemCount()
    }
}
