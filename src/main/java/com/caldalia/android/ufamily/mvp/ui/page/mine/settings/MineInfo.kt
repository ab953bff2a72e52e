package com.caldalia.android.ufamily.mvp.ui.page.mine.settings

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.base.review.BaseActivity
import com.qmuiteam.qmui.widget.QMUITopBar

@Route(path = "/activity/mine/info")
class MineInfo : BaseActivity() {

    @Autowired(name = "EXTRA_KEY_EDIT_MINE")
    @JvmField
    var editType: String? = null

    override fun initData(savedInstanceState: Bundle?) {
        // The layout's top bar (a kotlinx.android.synthetic property, whose compiler plugin does
        // not run here).
        val qtb_edit_mine_info = findViewById<QMUITopBar>(R.id.qtb_edit_mine_info)!!
        qtb_edit_mine_info.addLeftBackImageButton().setOnClickListener {
            // Closes this activity directly, without going through fragment back handling.
            this.finish()
        }
        qtb_edit_mine_info.setTitle(getString(R.string.edit_mine_setting_title))
        // "SETTING_FRAGMENT" loads the settings page; any other value, or none, loads nothing.
        if (editType == "SETTING_FRAGMENT") {
            loadRootFragment(R.id.edit_mine_content, SettingFragment.newInstance())
        }
    }

    override fun getLayoutId(): Int {
        // Fills editType from the intent extras before initData reads it.
        ARouter.getInstance().inject(this)
        return R.layout.activity_mine_info
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
