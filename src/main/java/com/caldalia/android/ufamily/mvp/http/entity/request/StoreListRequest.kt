package com.caldalia.android.ufamily.mvp.http.entity.request

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean

/**
 * A page of stores (or of a home service's staff): the recommended flag, the service type and the
 * page, sent as a JSON body.
 */
class StoreListRequest(
    var recommendFlg: Int = 0,
    var serviceTypeId: Int = 0,
    var page: Int = 1
) : BaseBean()
