/*
 * Shows album thumbnails with Glide. A tap on any thumbnail opens JBrowseImgActivity with the
 * whole image list rather than only the tapped image.
 */
package com.caldalia.android.ufamily.mvp.xl.page.adapter

import android.content.Intent
import android.view.View

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.browse.JBrowseImgActivity
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class AlbumImageAdapter(listData: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_image, listData) {
    /**
     * Holds the constructor's list object itself rather than a copy, so changes made to that list
     * appear in the next browse.
     */
    val images: MutableList<String> = listData
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<QMUIRadiusImageView2>(R.id.item_imgView)
        Glide.with(context).load(item).into(imageView)
        imageView.setOnClickListener(fun(it: View?) {
            // Copies into an ArrayList, which putExtra accepts as a Serializable under the "imgs"
            // key.
            var list = ArrayList<String>()
            list.addAll(images)
            val toBrowser = Intent(context, JBrowseImgActivity::class.java)
            toBrowser.putExtra("imgs", list)
            context.startActivity(toBrowser)
        })

    }
}
