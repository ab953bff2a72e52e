/*
 * Data-source contract for account requests, each returned as an RxJava Observable that
 * AccountPresenter composes with schedulers and lifecycle binding. That presenter sends
 * loginByPassword an AES-encrypted password and changePassword an AES-encrypted, URL-encoded one,
 * while loginByCode, registerByCode and bindAccount get their values as given. The LoginResult
 * streams carry the access token and token type that the presenter saves.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.params.UserInfoParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.LoginResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;

import io.reactivex.Observable;

public interface IAccountModel extends IModel {

    /**
     * 获取周围的小区列表
     */
    Observable<ListResp<CommunityResult>> getNearbyCommunities(double latitude, double longitude);

    /**
     * 搜索小区列表
     */
    Observable<ListResp<CommunityResult>> searchCommunity(String keyword);

    /**
     * 获取验证码
     */
    Observable<String> getCaptcha();


    /**
     * 绑定老用户
     */
    Observable<LoginResult> bindAccount(String account, String password, String code);

    /**
     * 发送短信验证码
     */
    Observable<Integer> sendSmsCode(String phone);

    /**
     * 验证码登录
     */
    Observable<LoginResult> loginByCode(String phone, String code);

    /**
     * 密码登录
     */
    Observable<LoginResult> loginByPassword(String account, String password);

    /**
     * 获取用户信息
     */
    Observable<UserResult> getUserInfo();

    /**
     * 获取消息数量
     */
    Observable<Integer> getMessageCount(int type);

    /**
     * 注册
     */
    Observable<LoginResult> registerByCode(String phone, String code, String password);

    /**
     * 完善用户信息，更新用户信息
     */
    Observable<Integer> updateUserInfo(UserInfoParams params);

    /**
     * Receives the password already encrypted and URL-encoded by the presenter; emits an Integer
     * result.
     */
    Observable<Integer> changePassword(String password);
}
