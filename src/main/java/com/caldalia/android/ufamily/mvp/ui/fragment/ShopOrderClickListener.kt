/*
 * Stateless singleton listener that opens the shop order screen through ARouter, passing no
 * extras.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object ShopOrderClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/activity/shop/order")
                .navigation()
    }
}
