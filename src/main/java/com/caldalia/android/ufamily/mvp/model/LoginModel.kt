/*
 * Builds the reactive request streams for sending a phone code, a reset-password code, resetting
 * the password, password login, registering, WeChat and Alipay login, code login and the
 * login-state query. Each stream comes from a LoginService endpoint obtained from the repository
 * manager. Request objects are first serialized to JSON with the injected Gson and turned into a
 * request body by getRequestBody. Most methods wrap the endpoint's Observable in Observable.just
 * and flatten it with flatMap, while login returns the endpoint's Observable directly.
 */
package com.caldalia.android.ufamily.mvp.model

import com.google.gson.Gson
import com.caldalia.android.mcas.di.scope.ActivityScope
import com.caldalia.android.mcas.integration.IRepositoryManager
import com.caldalia.android.mcas.mvp.BaseModel
import com.caldalia.android.ufamily.core.contract.LoginModelContract
import com.caldalia.android.ufamily.core.http.api.service.LoginService
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp
import com.caldalia.android.ufamily.mvp.http.entity.request.AlipayLoginRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.BackPasswordRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.FastLoginRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.LoginRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.NewPsdVerifyCodeRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.RegisterRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.WechatLoginRequest
import com.caldalia.android.ufamily.mvp.http.entity.result.LoginResult
import io.reactivex.Observable
import javax.inject.Inject

/**
 * For a call such as register, the service method runs as soon as the model method is called, and
 * its Observable is wrapped by just. On subscription, flatMap subscribes to that inner Observable,
 * so its response reaches the subscriber unchanged and any error from it ends the stream.
 */
@ActivityScope
class LoginModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), LoginModelContract {

    /**
     * Filled by field injection after the constructor runs. Any method that takes a request object
     * reads it, so calling one before injection has finished throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var gson: Gson

    /*短信验证码*/
    override fun sendVerifyCode(phone: String): Observable<BaseObjResp<Any>> = Observable.just(mRepositoryManager.obtainRetrofitService(LoginService::class.java).requestVerifyCode(phone))
            .flatMap { it }

    /*重置新密码短信验证码*/
    override fun requestNewPsdVerifyCode(request: NewPsdVerifyCodeRequest): Observable<BaseObjResp<String>> = Observable.just(mRepositoryManager.obtainRetrofitService(LoginService::class.java).requestNewPsdVerifyCode(getRequestBody(gson.toJson(request))))
            .flatMap { it }

    /*重置密码*/
    override fun resetPassword(request: BackPasswordRequest): Observable<BaseObjResp<Any>>
            = Observable.just(mRepositoryManager.obtainRetrofitService(LoginService::class.java).resetPassword(getRequestBody(gson.toJson(request))))
            .flatMap { it }

    /*登录*/
    override fun login(request: LoginRequest): Observable<BaseObjResp<LoginResult>>
            = mRepositoryManager
            .obtainRetrofitService(LoginService::class.java)
            .login(getRequestBody(gson.toJson(request)))

    /*注册*/
    override fun register(request: RegisterRequest): Observable<BaseObjResp<LoginResult>>
            = Observable.just(mRepositoryManager.obtainRetrofitService(LoginService::class.java).register(getRequestBody(gson.toJson(request))))
            .flatMap { it }

    /*微信登录*/
    override fun wechatLogin(request: WechatLoginRequest): Observable<BaseObjResp<LoginResult>>
            = Observable.just(mRepositoryManager.obtainRetrofitService(LoginService::class.java).wechatLogin(getRequestBody(gson.toJson(request))))
            .flatMap { it }

    /*支付宝登录*/
    override fun alipayLogin(loginRequest: AlipayLoginRequest): Observable<BaseObjResp<LoginResult>>
            = Observable.just(mRepositoryManager.obtainRetrofitService(LoginService::class.java).alipayLogin(getRequestBody(gson.toJson(loginRequest))))
            .flatMap { it }

    /*查询用户登录状态*/
    override fun queryLoginState(): Observable<BaseObjResp<String>>
            = Observable.just(mRepositoryManager.obtainRetrofitService(LoginService::class.java).queryLoginState())
            .flatMap { it }
    /*验证码登录*/
    override fun fastLogin(loginRequest: FastLoginRequest): Observable<BaseObjResp<LoginResult>>
            = Observable.just(mRepositoryManager.obtainRetrofitService(LoginService::class.java).fastLogin(getRequestBody(gson.toJson(loginRequest))))
            .flatMap { it }
}
