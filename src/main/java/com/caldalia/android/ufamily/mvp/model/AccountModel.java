/*
 * Turns account and community actions into network calls. Each method obtains a Retrofit service
 * from the inherited mRepositoryManager, calls one endpoint and composes an RxTransformers step
 * onto the returned Observable. Calls that return a result entity use extractData, and the
 * Integer-typed calls use checkCode. The class keeps no state of its own, so its methods are
 * independent of each other and can be called in any order.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.alibaba.fastjson.JSON;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.api.CommunityApi;
import com.caldalia.android.ufamily.api.QiniuTokenApi;
import com.caldalia.android.ufamily.api.UserApi;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.params.UserInfoParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.LoginResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.mvp.ui.page.account.IAccountModel;

import io.reactivex.Observable;

public class AccountModel extends BaseModel implements IAccountModel {

    public AccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ListResp<CommunityResult>> searchCommunity(String keyword) {
        // The keyword goes out with a fixed second argument of 50, the same value
        // getNearbyCommunities passes as its last argument.
        return mRepositoryManager.obtainRetrofitService(CommunityApi.class).getCommunityPage(keyword, 50)
        .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<String> getCaptcha() {
        // Calls QiniuTokenApi.getQiniuToken, the same request that DynamicModel.fetchUploadToken
        // makes, and emits the String that extractData yields.
        return mRepositoryManager.obtainRetrofitService(QiniuTokenApi.class).getQiniuToken()
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<LoginResult> bindAccount(String mobile, String capHa, String password) {
        // The fixed fourth argument "wechat" sets this login apart from the others: loginByCode
        // passes "verifycode", registerByCode passes "onekey", and loginByPassword uses a separate
        // endpoint.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).loginByOpenId(mobile, capHa, password, "wechat")
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> sendSmsCode(String mobile) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .sendVerifyCode(mobile)
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<LoginResult> loginByCode(String mobile, String code) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).loginByMobileCode(mobile, code, "verifycode")
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<LoginResult> loginByPassword(String mobile, String password) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).login(mobile, password)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<UserResult> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getUserInfo()
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> getMessageCount(int communityId) {
        // Sends communityId to changeCommunity and emits the Integer produced by checkCode;
        // nothing here reads a count field from the response.
        return mRepositoryManager.obtainRetrofitService(CommunityApi.class).changeCommunity(communityId)
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<LoginResult> registerByCode(String mobile, String code, String password) {
        // Goes to loginByOperatorToken with the tag "onekey", with code in the second position.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .loginByOperatorToken(mobile, code, password, "onekey")
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> updateUserInfo(UserInfoParams params) {
        // The params object is serialized with fastjson, whose getters decide which JSON fields
        // appear, and is then wrapped by BaseModel's getRequestBody.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).updateUserInfo(getRequestBody(JSON.toJSONString(params)))
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<ListResp<CommunityResult>> getNearbyCommunities(double longitude, double latitude) {
        // Longitude goes before latitude; swapping them would search at a different point.
        return mRepositoryManager.obtainRetrofitService(CommunityApi.class).getNearbyCommunities(longitude, latitude, 50)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> changePassword(String new_pwd) {
        // Only the new password is sent to resetPassword, with no old password or code alongside
        // it.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).resetPassword(new_pwd)
                .compose(RxTransformers.checkCode());
    }
}
