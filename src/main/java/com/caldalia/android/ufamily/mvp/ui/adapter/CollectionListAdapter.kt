/*
 * Binds collection rows in one of two layouts, chosen by mType at construction: 1 fills a coach
 * row and 2 fills a fleet row. Both branches load the icon center-cropped through GlideArms and
 * format the volume with the same string resource. Any other mType leaves rows unbound.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldalia.android.mcas.http.imageloader.glide.GlideArms
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.http.entity.result.MineCollectionResult

class CollectionListAdapter(private val mType: Int, list: ArrayList<MineCollectionResult>?, layoutResId: Int,
                            context: Context) : BaseQuickAdapter<MineCollectionResult, BaseViewHolder>(layoutResId, list) {
    override fun convert(helper: BaseViewHolder, item: MineCollectionResult) {
        // mType never changes, so every row takes the same branch. It must agree with the
        // layoutResId passed in, because each branch looks up its own view ids.
        when (mType) {
            1 -> {
                val configIcon = helper.getView<ImageView>(R.id.config_icon)
                GlideArms.with(context).load("${item.icon}").centerCrop().into(configIcon)
                helper.setText(R.id.coach_name, item.name)
                // The detail format receives work length, age and name, in that order.
                helper.setText(R.id.coach_age, String.format(context.getString(R.string.format_order_detail_message), item.workLong, item.age, item.name))
                helper.setText(R.id.num_of_people, String.format(context.getString(R.string.format_staff_order_number), item.volume))
            }
            2 -> {
                val fleetIcon = helper.getView<ImageView>(R.id.fleet_icon)
                val fleetServices = helper.getView<TextView>(R.id.fleet_services)
                var fleetServicesTx = ""
                // Joins the service names with a tab, bar, tab separator: ["A", "B", "C"] gives
                // "A\t|\tB\t|\tC", and an empty list leaves the text empty.
                var idx = 0
                for (i in item.serviceNames) {
                    if (idx == 0) {
                        fleetServicesTx = i
                    } else {
                        fleetServicesTx += "\t|\t$i"
                    }
                    idx++
                }
                fleetServices.text = fleetServicesTx
                GlideArms.with(context).load("${item.icon}").centerCrop().into(fleetIcon)
                helper.setText(R.id.fleet_name, item.name)
                helper.setText(R.id.car_address, item.address)
                helper.setText(R.id.car_coach_num_of_people, String.format(context.getString(R.string.format_staff_order_number), item.volume))
            }
        }
    }


}
