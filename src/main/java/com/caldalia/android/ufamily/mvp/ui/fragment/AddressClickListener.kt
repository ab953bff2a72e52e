package com.caldalia.android.ufamily.mvp.ui.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Stateless singleton. It opens the address list screen (page/mine/address/MyAddressActivity)
 * and passes no context to navigation.
 */
object AddressClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance()
                .build("/userinfo/address/activity")
                .navigation()
    }
}
