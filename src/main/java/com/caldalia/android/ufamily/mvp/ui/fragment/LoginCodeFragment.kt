/*
 * Handles the SMS-code step of sign-in for one phone number stored in the fragment arguments.
 * initData starts a countdown on the resend button, which also asks the presenter to send a code,
 * and then attaches the code-input listener. When the input reports a finished code, the loginType
 * argument picks one presenter call: password-reset verification, WeChat login with openId, Alipay
 * login with authCode, or plain phone login. The presenter answers through the LoginView
 * callbacks, which push the new-password fragment, open the main screen through ARouter, or hide
 * the loading dialog on error.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.alibaba.android.arouter.launcher.ARouter
import com.jkb.vcedittext.a.a_2
import com.caldalia.android.mcas.di.component.AppComponent
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.inject.component.FragmentComponent2
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment
import com.caldalia.android.ufamily.contract.view.LoginView
import com.caldalia.android.ufamily.di.module.LoginCodeFragmentModule
import com.caldalia.android.ufamily.mvp.http.entity.request.AlipayLoginRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.LoginRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.NewPsdVerifyCodeRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.WechatLoginRequest
import com.caldalia.android.ufamily.mvp.presenter.LoginPresenter
import com.caldalia.android.ufamily.mvp.ui.widget.timer.ButtonCountDownTimer
import com.caldalia.android.ufamily.utils.KeyboardUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_login_code.*

class LoginCodeFragment : BaseMvpFragment<LoginPresenter>(), LoginView {
    // Read from the arguments that newInstance sets, so a fragment that the system recreates
    // keeps them.
    private val phoneNum get() = requireArguments().getString("phoneNum")!!
    // Set from the entered code just before each presenter call.
    private lateinit var phoneCode: String
    // Holds only the most recently started timer, which onDestroy cancels.
    private var countDownTimer: ButtonCountDownTimer? = null
    private var loadingDialog: QMUITipDialog? = null
    // Null or 0 falls through to the plain login branch.
    private val loginType get() = arguments?.getInt("loginType")

    // Only the loginType 3 branch reads authCode and only the loginType 2 branch reads openId;
    // each is null when newInstance was given null.
    private val authCode get() = arguments?.getString("authCode")
    private val openId get() = arguments?.getString("openId")

    private fun setupListeners() {
        btn_get_phone_code_again.setOnClickListener {
            startCountDown()
        }
        et_login_phone_code.setOnVerificationCodeChangedListener(object : a_2 {
            // Called with the completed code; for example, loginType 2 sends phoneNum, the code
            // and openId to loginWithWechat. Only type 1 and the default branch hide the keyboard
            // first.
            override fun a(text: CharSequence?) {
                if (loginType == 1) {
                    phoneCode = text.toString()
                    KeyboardUtils.hideKeyboard(et_login_phone_code)
                    presenter?.verifyNewPassword(NewPsdVerifyCodeRequest(phoneNum = phoneNum, verifyCode = phoneCode))
                } else if (loginType == 2) {
                    phoneCode = text.toString()
                    val request = WechatLoginRequest(phoneNum = phoneNum, messageCode = phoneCode, openId = openId)
                    presenter?.loginWithWechat(request)
                } else if (loginType == 3) {
                    phoneCode = text.toString()
                    val request = AlipayLoginRequest(authCode = authCode, messageCode = phoneCode, mobile = phoneNum)
                    presenter?.loginWithAlipay(request)
                } else {
                    phoneCode = text.toString()
                    KeyboardUtils.hideKeyboard(et_login_phone_code)
                    presenter?.login2(LoginRequest(phoneCode, phoneNum, null))
                }
            }

            // Per-keystroke changes are ignored, so a request is sent only for a completed code.
            override fun a(text: CharSequence?, beforeLength: Int, onCount: Int, afterLength: Int) {
            }
        })
    }


    /**
     * 开始计时
     */
    private fun startCountDown() {
        // Each call creates a new timer bound to the resend button, and the presenter sends a
        // fresh code to phoneNum every time.
        countDownTimer = ButtonCountDownTimer(ButtonCountDownTimer.MILLIS_IN_FUTURE, ButtonCountDownTimer.COUNT_DOWN_INTERVAL, btn_get_phone_code_again as Button)
        countDownTimer?.start()
        presenter?.sendVerifyCode(phoneNum)
    }

    override fun showPhoneCodeHint() {
        tv_login_code_send.text = String.format(getString(R.string.login_phone_code_send_hint), phoneNum)
    }

    override fun getViewContext(): Context {
        // Throws if the fragment is not attached, because context is null then.
        return this.context!!
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login_code
    }

    // Builds the Dagger component with a module bound to this fragment and injects this fragment's
    // fields.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        FragmentComponent2.builder().apply {
            this.appComponent(appComponent)
            loginCodeFragmentModule(LoginCodeFragmentModule(this@LoginCodeFragment))
        }.build().inject(this)
    }


    override fun showLoading() {
        val builder = QMUITipDialog.Builder(getContext())
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
        builder.setTipWord("登陆中...")
        // Each call creates a new dialog and replaces the stored reference that hideLoading
        // dismisses.
        loadingDialog = builder.create()
        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun launchActivity(intent: Intent) {
        // The intent argument is not used. The main screen is opened by route with a refresh flag,
        // and the hosting activity is finished so Back does not return to login.
        ARouter.getInstance().build("/activity/main")
                .withBoolean("EXTRA_KEY_REFRESH", true)
                .navigation(context)
        activity?.finish()

    }

    override fun initData(savedInstanceState: Bundle?) {
        // The first code is requested as soon as the screen opens, without a press on the resend
        // button.
        startCountDown()
        setupListeners()
    }

    override fun post(runnable: Runnable) {
    }

    override fun killMyself() {

    }

    override fun navigateToNewPsd(verify: String) {
        // Pushes the new-password fragment with the value that the presenter passes back after
        // verification.
        start(LoginNewPsdFragment.newInstance(verify))
    }

    override fun onLoginSucceeded() {
        launchActivity(Intent())
        killMyself()
    }

    override fun onLoginError(errorCode: Int) {
        hideLoading()
    }

    override fun onAuthResult(auth: String) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that it no longer updates the resend button after the fragment is
        // destroyed.
        countDownTimer?.cancel()
    }

    companion object Factory {
        fun newInstance(mPhoneNumber: String, loginType: Int?, openId: String?, authCode: String?): LoginCodeFragment {
            val fragment = LoginCodeFragment()
            fragment.arguments = Bundle().apply {
                putString("phoneNum", mPhoneNumber)
                // A Bundle int cannot hold null, so a missing type is stored as 0.
                putInt("loginType", loginType ?: 0)
                putString("openId", openId)
                putString("authCode", authCode)
            }
            return fragment
        }
    }

}
