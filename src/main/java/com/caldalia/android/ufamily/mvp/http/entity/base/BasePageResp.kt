/*
 * Holds one page of items with total count, page size and page numbers.
 */
package com.caldalia.android.ufamily.mvp.http.entity.base

data class BasePageResp<T>(
        val totalCount: Int,
        val pageSize: Int,
        val totalPage: Int,
        val currPage: Int,
        val list: List<T>
) : BaseBean()
