/*
 * Runs the login screen's account flows: every public method sends one LoginModel request on the
 * IO scheduler, hands the result to the main thread bound to the view's lifecycle, and reports
 * back to LoginView through a ResponseObserver. The password, register, WeChat, Alipay and
 * fast-login flows share one success path. storeLoginInfo saves the session and starts the
 * device-server login, then the chat-server login starts, the push alias is set, the view gets
 * onAuthSuccess, and an UpdateUserInfoEvent is posted on the default EventBus. The injected fields
 * must be set before any public method runs, because every observer is built with mErrorHandler.
 */
package com.caldalia.android.ufamily.mvp.presenter

import android.app.Application
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.LogUtils
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.caldalia.android.mcas.di.scope.ActivityScope
import com.caldalia.android.mcas.integration.AppManager
import com.caldalia.android.mcas.mvp.BasePresenter
import com.caldalia.android.mcas.utils.RxLifecycleUtils
import com.caldalia.android.ufamily.core.network.observer.ResponseObserver
import com.caldalia.android.ufamily.core.network.exception.ApiException
import com.caldalia.android.ufamily.core.network.transformer.RxTransformers
import com.caldalia.android.ufamily.core.contract.LoginModel
import com.caldalia.android.ufamily.core.contract.LoginView
import com.caldalia.android.ufamily.mvp.http.entity.event.UpdateUserInfoEvent
import com.caldalia.android.ufamily.mvp.http.entity.request.AlipayLoginRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.BackPasswordRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.FastLoginRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.LoginRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.NewPsdVerifyCodeRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.RegisterRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.WechatLoginRequest
import com.caldalia.android.ufamily.mvp.http.entity.result.LoginResult
import com.caldalia.android.ufamily.utils.UserStore
import com.fenlanor.mclient.client.ZghlMClient
import com.fenlanor.mclient.client.ZghlStateListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import n.a.a
import org.greenrobot.eventbus.EventBus

/**
 * Scoped to one activity, so each login screen gets its own presenter holding that screen's
 * LoginModel and LoginView.
 */
@ActivityScope
class LoginPresenter(model: LoginModel, rootView: LoginView) : BasePresenter<LoginModel, LoginView>(model, rootView) {
    /**
     * These lateinit fields are filled by injection after construction, so reading one before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var appManager: AppManager

    //登录设备服务器
    private fun loginDevice(phone: String) {
        // Runs from storeLoginInfo with the phone just saved, so the device-server login starts
        // only after an account login succeeds.
        LogUtils.d("phone------------------->$phone")
        // The outcome goes only to DeviceLoginListener, which just logs it, so a failed device
        // login does not change what the view is told.
        ZghlMClient.getInstance().login(phone, DeviceLoginListener())
    }

    /**
     * Both callbacks only log the message text and ignore the numeric code, so nothing is retried
     * and nothing reaches the view.
     */
    private class DeviceLoginListener : ZghlStateListener {
        override fun onSuccess(code: Int, s: String) {
            LogUtils.d("设备登录成功-------->" + s);
        }

        override fun onError(code: Int, s: String) {
            LogUtils.e("设备登录失败------->" + s);
        }

    }

    //登录聊天服务器
    private fun loginChatServer(hxName: String) {
        // The chat server always gets the name in lower case, so names that differ only by case
        // sign in to the same chat account. Lowercasing uses Locale.ROOT, not the device locale.
        EMClient.getInstance().login(hxName.toLowerCase(Locale.ROOT), "CHAT_PASSWORD", ChatLoginCallback())
    }

    /**
     * Reports the chat-server login. It touches no presenter state, so the view has already had
     * onAuthSuccess whatever happens here.
     */
    private class ChatLoginCallback internal constructor() : EMCallBack {

        /**
         * Loads groups and conversations right after the chat login succeeds, so chat screens
         * opened later start with them loaded.
         */
        override fun onSuccess() {
            EMClient.getInstance().groupManager().loadAllGroups()
            EMClient.getInstance().chatManager().loadAllConversations()
            a.a("登录聊天服务器成功！")
            LogUtils.e("--------------登录聊天服务器成功-----------")
        }

        /**
         * Progress updates are ignored.
         */
        override fun onProgress(progress: Int, status: String) {

        }

        /**
         * A chat-login failure is only logged; the saved token and the earlier onAuthSuccess stay
         * as they are.
         */
        override fun onError(code: Int, error: String) {
            a.a("登录聊天服务器失败！%s", error)
            LogUtils.e("登录聊天服务器失败----------->${code}:${error}")

        }
    }


    /**
     * 发送短信
     */
    fun sendVerifyCode(phoneNumber: String) {
        // The steps run in this order: the request runs on IO, it is disposed with the view's
        // lifecycle, disposal also happens on IO, and callbacks arrive on the main thread so view
        // methods run on the UI thread. The Int the server returns is not used; success only tells
        // the view.
        mModel.sendVerifyCode(phoneNumber)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<Int>(RxTransformers.bindNetType())
                .subscribe(object : ResponseObserver<Int>(mErrorHandler, mRootView) {
                    override fun onSuccess(code: Int) {
                        mRootView.onVerifyCodeSent()
                    }

                })
    }

    /**
     * Goes through the same thread and lifecycle steps as sendVerifyCode but uses the dealError
     * transformer, and passes the result string to the view unchanged.
     */
    fun verifyNewPassword(request: NewPsdVerifyCodeRequest) {
        mModel.verifyNewPassword(request)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<String>(RxTransformers.dealError())
                .subscribe(object : ResponseObserver<String>(mErrorHandler, mRootView) {
                    override fun onSuccess(result: String) {
                        mRootView.onNewPasswordVerified(result)
                    }
                })
    }

    /**
     * 找回密码
     */
    fun retrievePassword(request: BackPasswordRequest) {
        // A successful recovery is treated like a login: the view gets onAuthSuccess and listeners
        // get UpdateUserInfoEvent. No token is stored here.
        mModel.retrievePassword(request)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<Int>(RxTransformers.bindNetType())
                .subscribe(object : ResponseObserver<Int>(mErrorHandler, mRootView) {
                    override fun onSuccess(code: Int) {
                        mRootView.onAuthSuccess()
                        EventBus.getDefault().post(UpdateUserInfoEvent())
                    }

                })
    }

    /**
     * 登录
     * @param loginRequest 登录请求数据
     */
    fun login2(loginRequest: LoginRequest) {
        // doOnSubscribe sits after subscribeOn, so showLoading runs on the thread that calls
        // login2, not on IO. Here the lifecycle binding comes after observeOn, not before it as in
        // sendVerifyCode.
        mModel.login(loginRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer<Disposable> { mRootView.showLoading() })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose<LoginResult>(RxTransformers.dealError())
                .subscribe(object : ResponseObserver<LoginResult>(mErrorHandler, mRootView) {
                    // storeLoginInfo runs first so the token and phone are saved before the chat
                    // login, the view and the event listeners act on the new session. hideLoading
                    // runs last.
                    override fun onSuccess(t: LoginResult) {
                        storeLoginInfo(t)
                        loginChatServer(t.entity.hxName)
                        // Sets the push alias to the server-given alias with sequence number 0,
                        // using the view's context.
                        JPushInterface.setAlias(mRootView.getViewContext(), 0, t.alias)
                        mRootView.onAuthSuccess()
                        EventBus.getDefault().post(UpdateUserInfoEvent())
                        mRootView.hideLoading()
                    }
                })

    }

    /**
     * 注册
     */
    fun register(registerRequest: RegisterRequest) {
        // Same chain as login2; a new account gets the same success handling as a password login.
        mModel.register(registerRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer<Disposable> { mRootView.showLoading() })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose<LoginResult>(RxTransformers.dealError())
                .subscribe(object : ResponseObserver<LoginResult>(mErrorHandler, mRootView) {
                    override fun onSuccess(t: LoginResult) {
                        storeLoginInfo(t)
                        loginChatServer(t.entity.hxName)
                        JPushInterface.setAlias(mRootView.getViewContext(), 0, t.alias)
                        mRootView.onAuthSuccess()
                        EventBus.getDefault().post(UpdateUserInfoEvent())
                        mRootView.hideLoading()
                    }

                    // Calls the base failure handling first, then hides the loading indicator that
                    // doOnSubscribe showed.
                    override fun onFailure(e: Throwable) {
                        super.onFailure(e)
                        mRootView.hideLoading()
                    }
                })
    }

    /**
     * 微信登录
     */
    fun loginWithWechat(wechatLoginRequest: WechatLoginRequest) {
        mModel.loginWithWechat(wechatLoginRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer<Disposable> { mRootView.showLoading() })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose<LoginResult>(RxTransformers.dealError())
                .subscribe(object : ResponseObserver<LoginResult>(mErrorHandler, mRootView) {
                    // An ApiException with errCode 90 goes to the view as onLoginError(90),
                    // skipping the base error handling. For example, errCode 91 or a network
                    // exception goes to super.onError instead.
                    override fun onError(e: Throwable) {
                        if (e is ApiException && e.errCode == 90) mRootView.onLoginError(e.errCode) else super.onError(e)
                    }

                    override fun onSuccess(t: LoginResult) {
                        storeLoginInfo(t)
                        loginChatServer(t.entity.hxName)
                        JPushInterface.setAlias(mRootView.getViewContext(), 0, t.alias)
                        mRootView.onAuthSuccess()
                        EventBus.getDefault().post(UpdateUserInfoEvent())
                        mRootView.hideLoading()
                    }

                    // Hides the loading indicator after the base failure handling, as in register.
                    override fun onFailure(e: Throwable) {
                        super.onFailure(e)
                        mRootView.hideLoading()
                    }
                })
    }

    /**
     * 支付宝登录
     */
    fun loginWithAlipay(alipayLoginRequest: AlipayLoginRequest) {
        // Loading is shown directly before the request is built, not through doOnSubscribe, so it
        // appears even before subscription. This observer is built without the view, unlike the
        // password, register and WeChat flows.
        mRootView.showLoading()
        mModel.loginWithAlipay(alipayLoginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose<LoginResult>(RxTransformers.dealError())
                .subscribe(object : ResponseObserver<LoginResult>(mErrorHandler) {
                    // Error code 90 is routed the same way as in the WeChat login.
                    override fun onError(e: Throwable) {
                        if (e is ApiException && e.errCode == 90) mRootView.onLoginError(e.errCode) else super.onError(e)
                    }

                    // Same success order as the other login flows.
                    override fun onSuccess(result: LoginResult) {
                        storeLoginInfo(result)
                        loginChatServer(result.entity.hxName)
                        JPushInterface.setAlias(mRootView.getViewContext(), 0, result.alias)
                        mRootView.onAuthSuccess()
                        EventBus.getDefault().post(UpdateUserInfoEvent())
                        mRootView.hideLoading()
                    }

                    override fun onFailure(e: Throwable) {
                        super.onFailure(e)
                        mRootView.hideLoading()
                    }
                })
    }

    /**
     * Fetches the saved account string and passes it to the view unchanged, with no loading
     * indicator.
     */
    fun fetchSavedAccount() {
        mModel.fetchSavedAccount()
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<String>(RxTransformers.dealError())
                .subscribe(object : ResponseObserver<String>(mErrorHandler, mRootView) {
                    override fun onSuccess(result: String) {
                        mRootView.onSavedAccountFetched(result)
                    }
                })
    }

    /**
     * Uses the sendVerifyCode thread order, with disposal on IO, and the observer is built without
     * the view as in the Alipay flow.
     */
    fun fastLogin(fastLoginRequest: FastLoginRequest) {
        mModel.fastLogin(fastLoginRequest)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<LoginResult>(RxTransformers.dealError())
                .subscribe(object : ResponseObserver<LoginResult>(mErrorHandler) {
                    // Error code 90 is routed to onLoginError, as in the WeChat and Alipay flows.
                    override fun onError(e: Throwable) {
                        if (e is ApiException && e.errCode == 90) mRootView.onLoginError(e.errCode) else super.onError(e)
                    }

                    override fun onSuccess(result: LoginResult) {
                        storeLoginInfo(result)
                        // Here the push alias is set before the chat login starts; the two calls
                        // do not depend on each other.
                        JPushInterface.setAlias(mRootView.getViewContext(), 0, result.alias)
                        loginChatServer(result.entity.hxName)
                        mRootView.onAuthSuccess()
                        EventBus.getDefault().post(UpdateUserInfoEvent())
                        mRootView.hideLoading()
                    }

                    // Hides loading after the base failure handling.
                    override fun onFailure(e: Throwable) {
                        super.onFailure(e)
                        mRootView.hideLoading()
                    }
                })
    }

    /**
     * Saves phone, token, alias, owner id, and last community id and name, in that order. It then
     * starts the device login with the phone read back from UserStore, not from result, so
     * saveLoginPhone must run before loginDevice. Every login-style success handler calls this
     * first.
     */
    private fun storeLoginInfo(result: LoginResult) {
        UserStore.saveLoginPhone(result.entity.phone)
        // The token goes to SessionUtils, while every other field goes to UserStore.
        com.caldalia.android.ufamily.utils.SessionUtils.saveToken(result.token)
        UserStore.saveAlias(result.alias)
        UserStore.saveOwnerId(result.entity.ownerId)
        UserStore.saveLastCommunity(result.entity.lastCommunityId, result.entity.lastCommunityName)
        //登录设备服务器
        loginDevice(UserStore.getLoginPhone())
    }
}
