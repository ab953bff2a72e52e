/*
 * Binds store rows for a BaseQuickAdapter list: each row shows the store name, the address, one
 * line of its service names and its logo loaded through GlideArms.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldalia.android.mcas.http.imageloader.glide.GlideArms
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.http.entity.result.StoreListResult

class StoreListAdapter constructor(data: ArrayList<StoreListResult>, layoutResId: Int, context: Context) : BaseQuickAdapter<StoreListResult, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: StoreListResult) {
        helper.apply {
            val imageView = helper.getView<ImageView>(R.id.imageView)

            var serviceNameAll = ""
            var serviceName = ""
            item.apply {
                // The first name stands alone and each later one is prefixed by "\t|\t"; the names
                // Wash, Cut and Dye give "Wash\t|\tCut\t|\tDye", and an empty list gives an empty
                // line.
                storeSortResponseList.forEachIndexed { i, bean ->
                    if (i == 0) {
                        serviceName = bean.serviceName
                    } else {
                        serviceNameAll += "\t|\t" + bean.serviceName
                    }
                }
            }

            setText(R.id.store_name_view, item.storeName)
                    .setText(R.id.store_address_view, item.address)

            setText(R.id.store_number_view, serviceName + serviceNameAll)

            GlideArms.with(context).load(item.storeLogoImg).centerCrop().into(imageView)
        }
    }

}
