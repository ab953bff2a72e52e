/*
 * Posts an EventMessage tagged "neighbor" on the default EventBus for any click, without looking
 * at the view.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter

import android.view.View
import com.caldalia.android.ufamily.mvp.http.entity.base.EventMessage
import org.greenrobot.eventbus.EventBus

internal object NeighborClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(EventMessage("neighbor"))
    }
}
