/*
 * Posts an EventMessage tagged "neighbor-msg" on the default EventBus on every click, and keeps no
 * state.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment

import android.view.View
import com.caldalia.android.ufamily.mvp.http.entity.base.EventMessage
import org.greenrobot.eventbus.EventBus

internal object NeighborMessageClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        EventBus.getDefault().post(EventMessage("neighbor-msg"))
    }
}
