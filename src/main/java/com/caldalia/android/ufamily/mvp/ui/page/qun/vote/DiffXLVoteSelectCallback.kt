/*
 * Tells DiffUtil that vote options match by position and count as unchanged only when their data
 * is also equal.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.vote

import androidx.recyclerview.widget.DiffUtil

class DiffXLVoteSelectCallback : DiffUtil.ItemCallback<VoteSelect>() {
    /**
     * For example, an old and a new item both at position 2 with different data count as the same
     * row with changed contents. That row is rebound rather than removed and reinserted.
     */
    override fun areContentsTheSame(oldItem: VoteSelect, newItem: VoteSelect): Boolean {
        return oldItem.position == newItem.position && oldItem.data == newItem.data
    }

    override fun areItemsTheSame(oldItem: VoteSelect, newItem: VoteSelect): Boolean {
        return oldItem.position == newItem.position
    }
}
