/*
 * Hosts the login screen reached through the router path below: getLayoutId asks ARouter to fill
 * the three extra fields from the intent, and initFragment then passes them to a phone-login
 * fragment mounted as the root of fl_container, with horizontal slide transitions.
 */
package com.caldalia.android.ufamily.mvp.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.caldalia.android.mcas.di.component.AppComponent
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity
import com.caldalia.android.ufamily.mvp.presenter.LoginPresenter
import com.caldalia.android.ufamily.mvp.ui.fragment.LoginPhoneFragment
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

@Route(path = "/normal/activity/code/login")
class LoginActivity : BaseSwipeBackActivity<LoginPresenter>() {

    @Autowired
    @JvmField
    var openId: String? = null

    @Autowired
    @JvmField
    var authCode: String? = null

    @Autowired
    @JvmField
    var loginType: Int? = 0

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        // Reads the fields as injected; before injection they are still null, null and 0.
        loadRootFragment(R.id.fl_container, LoginPhoneFragment.instance(loginType, openId, authCode));
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun post(runnable: Runnable) {
    }

    override fun getLayoutId(): Int {
        // Injects the routed extras before the layout is inflated
        ARouter.getInstance().inject(this)
        return R.layout.activity_login
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
