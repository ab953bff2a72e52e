package com.caldalia.android.ufamily.mvp.ui.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the same house route as mid item 0, but with EXTRA_KEY_ACTIVE in place of EXTRA_KEY_HOUSE.
 */
object ActiveHouseClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance()
                .build("/activity/my/house")
                .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_ACTIVE")
                .navigation()
    }
}
