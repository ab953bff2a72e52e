package com.caldalia.android.ufamily.mvp.ui.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the "my activities" screen (page/active/MyActiveActivity, which took over this job from
 * the old house screen's activity tab).
 */
object ActiveHouseClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance()
                .build("/mine/active/activity")
                .navigation()
    }
}
