/*
 * Immutable section entry pairing a single-character title with an index and a weight.
 */
package com.caldalia.android.ufamily.mvp.http.entity.qun

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean

data class Section(
        val index: Int,
        val title: Char,
        val weight: Int
) : BaseBean()
