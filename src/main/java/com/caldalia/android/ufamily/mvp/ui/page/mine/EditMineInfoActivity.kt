/*
 * Hosts an edit page whose body is picked by the editType string passed in the intent. ARouter
 * injection fills editType and userInfo from the extras. initData then loads the settings fragment
 * into edit_mine_content when the type matches, with horizontal transitions between fragments.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.base.review.BaseActivity
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.MineUserInfoResult
import com.caldalia.android.ufamily.mvp.ui.page.mine.settings.SettingFragment
import kotlinx.android.synthetic.main.activity_edit_mine_info.*
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

class EditMineInfoActivity : BaseActivity() {

    @Autowired(name = "EXTRA_KEY_MINE_USER_INFO")
    @JvmField
    var userInfo: MineUserInfoResult? = null

    @Autowired(name = "EXTRA_KEY_EDIT_MINE")
    @JvmField
    var editType: String? = null

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun getLayoutId(): Int {
        // Injection sits here so the extras are copied during layout setup; initData sees editType
        // as null unless this has already run.
        ARouter.getInstance().inject(this)
        return R.layout.activity_edit_mine_info
    }

    override fun initData(savedInstanceState: Bundle?) {
        editType?.let {
            // Only "SETTING_FRAGMENT" is handled; a null or any other value leaves the content
            // container empty.
            when(it){
                "SETTING_FRAGMENT" ->{
                    qtb_edit_mine_info.f().setOnClickListener {
                        this.onBackPressedSupport()
                    }
                    qtb_edit_mine_info.y(getString(R.string.edit_mine_setting_title))
                    loadRootFragment(R.id.edit_mine_content,
                        SettingFragment.newInstance()
                    )
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
