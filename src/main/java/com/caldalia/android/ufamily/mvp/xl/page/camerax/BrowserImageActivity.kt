/*
 * Declares an image-browsing screen that inflates activity_browser_images and looks up a
 * ViewPager2 lazily; its init hooks are empty.
 */
package com.caldalia.android.ufamily.mvp.xl.page.camerax

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.base.XLBaseActivity

/**
 *    desc   : 图片浏览功能界面
 *
 */
class BrowserImageActivity : XLBaseActivity() {
override fun initView() {

}

    override fun getLayoutId(): Int {
        return R.layout.activity_browser_images
    }

    override fun initData() {
    }
    /**
     * Resolved on first access, so it must not be read before the layout has been set.
     */
    private val viewPager by lazy {
        findViewById<ViewPager2>(R.id.activity_browser_images)
    }

}
