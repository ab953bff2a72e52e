package com.caldalia.android.ufamily.mvp.ui.page.mine.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.base.review.BaseFragment
import com.caldalia.android.ufamily.mvp.helper.AccountStore
import com.caldalia.android.ufamily.mvp.helper.TokenHelper
import com.caldalia.android.ufamily.mvp.ui.page.sys.about.AboutUsFragment
import com.hyphenate.chat.EMClient

/**
 * The settings page in MineInfo: the blocked-users list, about us (started in the same activity)
 * and signing out.
 */
class SettingFragment : BaseFragment() {

    override fun post(runnable: Runnable?) {
    }

    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }

    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<View>(R.id.setting_shield_list)!!.setOnClickListener {
            ARouter.getInstance().build("/shield/list/activity").navigation()
        }
        requireView().findViewById<View>(R.id.setting_about_us)!!.setOnClickListener {
            start(AboutUsFragment())
        }
        requireView().findViewById<View>(R.id.setting_logout)!!.setOnClickListener {
            logout()
        }
    }

    /**
     * No server call signs out: the stored token and user are cleared, chat signs out, and the
     * sign-in landing opens as a new task, so no earlier screen stays.
     */
    private fun logout() {
        TokenHelper.clearToken()
        AccountStore.clear()
        EMClient.getInstance().logout(true)
        ARouter.getInstance().build("/normal/activity/code/login")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }

    companion object {
        @JvmStatic
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }
}
