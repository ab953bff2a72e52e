/*
 * Lists vote options, each with a numbered label, a delete button and an edit field whose trimmed
 * text is written back into its VoteSelect. setItemText writes into an option directly by list
 * index.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.ui.page.qun.vote.VoteSelect
import com.caldalia.android.ufamily.mvp.xl.ui.XlEditText

class SelectViewAdapter(listData: MutableList<VoteSelect>) :
    BaseQuickAdapter<VoteSelect, BaseViewHolder>(R.layout.vote_item_layout, listData) {

    /**
     * This is the adapter's own data list, so removing from it changes what the adapter shows.
     */
    private val items = listData

    fun setItemText(position: Int, data: String) {
        items[position].data = data
    }

    override fun convert(holder: BaseViewHolder, item: VoteSelect) {
        // The label uses the item's stored position, not its row, so the remaining labels keep
        // their numbers after a delete.
        holder.setText(R.id.tv_option, "选项 ${item.position + 1}")
        val editText = holder.getView<XlEditText>(R.id.edit)
        holder.getView<ImageView>(R.id.delete).setOnClickListener {
            // The row's layoutPosition is read at click time, so it reflects any earlier removals.
            items.removeAt(holder.layoutPosition)
            notifyItemRemoved(holder.layoutPosition)
        }
        (editText.getTag(R.id.edit) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Text is trimmed and stored on the bound item itself, not by index.
                s?.let { item.data = it.toString().trim() }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
        editText.addTextChangedListener(watcher)
        editText.setTag(R.id.edit, watcher)
    }
}
