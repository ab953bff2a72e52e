package com.caldalia.android.ufamily.mvp.ui.page.mine.settings

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.base.review.BaseActivity
import com.qmuiteam.qmui.widget.QMUITopBar

@Route(path = "/activity/mine/info")
class MineInfo : BaseActivity() {

    // There are no @Autowired fields here, so no ARouter injection step is needed.
    override fun initData(savedInstanceState: Bundle?) {
        // The layout's top bar (a kotlinx.android.synthetic property, whose compiler plugin does
        // not run here).
        val qtb_edit_mine_info = findViewById<QMUITopBar>(R.id.qtb_edit_mine_info)!!
        qtb_edit_mine_info.addLeftBackImageButton().setOnClickListener {
            // Closes this activity directly, without going through fragment back handling.
            this.finish()
        }
        qtb_edit_mine_info.setTitle(getString(R.string.edit_mine_setting_title))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_info
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
