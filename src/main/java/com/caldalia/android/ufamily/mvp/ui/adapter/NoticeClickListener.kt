/*
 * Shared click handler that opens the "/activity/community/notice" route with EXTRA_KEY_FRAGMENT
 * set to "EXTRA_KEY_LIST", whichever view was tapped.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 全局通知点击
 */
internal object NoticeClickListener: View.OnClickListener {

    override fun onClick(v: View?) {
        ARouter.getInstance().build("/activity/community/notice")
                .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_LIST")
                .navigation()
    }

}
