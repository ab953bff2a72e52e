package com.caldalia.android.ufamily.mvp.ui.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Stateless singleton. It opens the mine info route on the address list screen and passes no
 * context to navigation.
 */
object AddressClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance()
                .build("/activity/mine/info")
                .withString("EXTRA_KEY_EDIT_MINE", "MINE_ADDRESS_LIST_FRAGMENT")
                .navigation()
    }
}
