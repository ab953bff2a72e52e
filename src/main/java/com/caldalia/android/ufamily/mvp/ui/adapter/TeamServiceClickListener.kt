/*
 * Stateless handler that opens the "/activity/TeamService" route on any click, shared by every
 * team-service card.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

internal object TeamServiceClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/activity/TeamService").navigation()
    }
}
