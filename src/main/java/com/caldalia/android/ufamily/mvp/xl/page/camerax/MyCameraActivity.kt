/*
 * Activity whose layout hosts the camera screens. Results from those screens are set on it and it
 * is then finished.
 */
package com.caldalia.android.ufamily.mvp.xl.page.camerax

import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.base.XLBaseActivity

class MyCameraActivity : XLBaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_camera
    }

    override fun initData() {

    }

    override fun initView() {

    }

}
