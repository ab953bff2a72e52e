/*
 * Binds each contact's name to a row and shows the section letter only on the first row of its
 * section. sectionHelper must be assigned before any row is bound.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.http.entity.qun.Contacts

class ContactsAdapter constructor() :
    BaseQuickAdapter<Contacts, BaseViewHolder>(R.layout.item_qun_contact) {


    lateinit var sectionHelper:ContactsSectionHelper

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Contacts) {
        holder.setText(R.id.tv_name,item.name)
        val currentSection = sectionHelper.findSection(holder.position)
        // For example, with section A at index 0 and weight 3, row 0 shows "A" and rows 1 and 2
        // are blanked. Blanking is needed because recycled views keep their old title.
        if (currentSection.index == holder.layoutPosition) {
            holder.setText(R.id.tv_title,currentSection.title.toString())
        } else {
            holder.setText(R.id.tv_title,"")
        }
    }
}
