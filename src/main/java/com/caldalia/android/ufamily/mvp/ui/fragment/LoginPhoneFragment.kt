/*
 * Lets the user type a phone number and hands it to the code-entry screen. On setup, initData
 * picks a title from the loginType argument, prefills the field from UserStore, loads the avatar
 * and wires the listeners. The TextWatcher keeps the code button enabled only while the field
 * holds text. A click reads the field into phoneNumber and checks its shape; if it passes, it
 * starts LoginCodeFragment with the number plus the loginType, token and account arguments
 * unchanged. Errors are shown as a banner through showMessage, and the back icon finishes the host
 * activity.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.d.a
import com.irozon.sneaker.Sneaker
import com.caldalia.android.mcas.di.component.AppComponent
import com.caldalia.android.mcas.http.imageloader.glide.GlideArms
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment
import com.caldalia.android.ufamily.contract.view.LoginView
import com.caldalia.android.ufamily.di.component.DaggerFragmentComponent2
import com.caldalia.android.ufamily.di.module.LoginCodeFragmentModule
import com.caldalia.android.ufamily.mvp.presenter.LoginPresenter
import com.caldalia.android.ufamily.utils.KeyboardUtils
import com.caldalia.android.ufamily.utils.UserStore
import kotlinx.android.synthetic.main.fragment_login_phone.*

class LoginPhoneFragment : BaseMvpFragment<LoginPresenter>(), LoginView, TextWatcher {

    // These three are read from the arguments on each access rather than cached. All three are
    // null when no arguments were set, and loginType is otherwise 0 for a missing key.
    private val loginType get() = arguments?.getInt("loginType")
    private val token get() = arguments?.getString("token")
    private val account get() = arguments?.getString("account")


    // Set only by the code-button click; reading it before the first click throws
    // UninitializedPropertyAccessException.
    private lateinit var phoneNumber: String

    override fun getLayoutId(): Int {
        a.b().a(this)
        return R.layout.fragment_login_phone
    }

    @SuppressLint("SetTextI18n")
    override fun initData(bundle: Bundle?) {
        // The title depends on the login type
        when (loginType) {
            // Types 2 and 3 get the same title; any other value, including 0 or null, leaves the
            // layout's own title text.
            1 ->
                tv_login_title.text = "找回密码"
            2 ->
                tv_login_title.text = "绑定新手机号"
            3 ->
                tv_login_title.text = "绑定新手机号"

        }

        // The prefill happens before the watcher is attached, so it does not fire onTextChanged;
        // the explicit check after attaching sets the button state for the prefilled text.
        et_phone_number.setText(UserStore.getLoginPhone())
        app.userInfo.headImg?.let {
            GlideArms.with(context!!)
                .load(it)
                .circleCrop()
                .into(qmui_login_head_portrait)
        }
        et_phone_number.addTextChangedListener(this)
        btn_get_phone_code.isEnabled = et_phone_number.text.toString().isNotEmpty()
        setListeners()
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads the field itself rather than s: an empty field disables the button, and a single
        // character enables it.
        btn_get_phone_code.isEnabled = et_phone_number.text.toString().isNotEmpty()
    }

    override fun afterTextChanged(s: Editable?) {

    }

    private fun validatePhoneNumber(phone: String?): Boolean {
        // Example: "13800000000" has 11 characters and a leading 1, so it passes; a 10-character
        // number, or one starting with 2, shows the format message instead.
        if (phone != null && phone.length == 11 && phone.startsWith("1")) {
            // The keyboard is hidden only on success, so it stays up while the user corrects the
            // number.
            KeyboardUtils.hideSoftInput(activity)
            return true
        } else {
            showMessage(getString(R.string.phone_number_error_format_desc))
        }
        return false
    }

    private fun setListeners() {
        btn_get_phone_code.setOnClickListener {
            phoneNumber = readPhoneNumber()
            if (validatePhoneNumber(phoneNumber)) {
                start(LoginCodeFragment.newInstance(phoneNumber, loginType, token, account))
            }
        }
        tv_login_agreement_desc.setOnClickListener {
            a.b().a("/activity/web")
                .withString("EXTRA_KEY_WEB_URL", "http://www.company.example/treaty/privacy/privacy.html")
                .withString("EXTRA_KEY_WEB_TITLE", "用户协议")
                .navigation()
        }

        iv_back.setOnClickListener { activity?.finish() }
    }

    private fun readPhoneNumber(): String = et_phone_number.text.toString()

    override fun onLoginSuccess() {
        // Handler() binds to the calling thread's looper, so the block runs there after 2000 ms,
        // and killMyself then finishes the host activity.
        Handler().postDelayed({
            this.launchActivity(Intent())
            killMyself()
        }, 2000)
    }

     override fun killMyself() {
        activity?.finish()
    }

    // Throws NullPointerException if the fragment is not attached; showMessage relies on activity
    // being non-null in the same way.
    override fun getNonNullContext(): Context = context!!

    override fun showMessage(message: String) {
        Sneaker.x.a(activity!!)
            .b(getString(R.string.login_input_hint), Color.WHITE)
            .a(message, Color.WHITE)
            .a(2131034140)
    }

    companion object Factory {

        /**
         * These values are used only by initData (loginType) and by the code-screen hand-off. They
         * are kept in the arguments, so a fragment that the system recreates still has them; a
         * null loginType is kept as 0, which both screens treat alike.
         */
        fun newInstance(loginType: Int?, token: String?, account: String?): LoginPhoneFragment {
            val fragment = LoginPhoneFragment()
            fragment.arguments = Bundle().apply {
                putInt("loginType", loginType ?: 0)
                putString("token", token)
                putString("account", account)
            }
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerFragmentComponent2.builder()
            .appComponent(appComponent)
            .loginCodeFragmentModule(LoginCodeFragmentModule(this))
            .build()
            .inject(this)
    }

    override fun onCodeSent(verify: String) {
    }

    override fun onErrorCode(code: Int) {
        TODO("not implemented")
    }

    override fun onAuthFailed(auth: String) {
        TODO("not implemented")
    }

    override fun hideLoading() {

    }

    override fun post(action: Runnable) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
