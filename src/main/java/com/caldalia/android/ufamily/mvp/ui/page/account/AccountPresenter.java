/*
 * Runs the sign-in, registration, account-binding, SMS-code and password-change requests for a
 * LoginView. Each login path clears any saved token and shows a loading message when it
 * subscribes, then on success stores the returned token and calls loadUserInfo. loadUserInfo
 * fetches the profile, saves it in the application, starts the ZghlMClient and chat-server logins,
 * and reports success to the view without waiting for either. A successful chat login loads groups
 * and conversations and writes the chat identity to preferences and the user cache.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.text.ApiException;
import com.caldalia.android.ufamily.hx.DemoHelper;
import com.caldalia.android.ufamily.hx.UserCacheManager;
import com.caldalia.android.ufamily.mvp.helper.TokenHelper;
import com.caldalia.android.ufamily.mvp.http.entity.result.LoginResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.utils.SpUtils;
import com.caldalia.android.ufamily.utils.AesUtils;
import com.fenlanor.mclient.client.ZghlMClient;
import com.fenlanor.mclient.client.ZghlStateListener;

import io.reactivex.disposables.Disposable;
import java.util.Locale;

public class AccountPresenter extends BasePresenter<IAccountModel, LoginView> {
    public AccountPresenter(LoginView rootView) {
        super(rootView);
    }

    /**
     * Lower-cases the chat name with Locale.ROOT so the cached id matches the one used for the
     * chat login; any failure here is only logged.
     */
    private void saveUserInfo(UserResult user) {
        try {
            UserCacheManager.save(user.getId(), user.getHxName().toLowerCase(Locale.ROOT), user.getNickName(), user.getHeadImg());
            DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(user.getNickName());
            DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(user.getHeadImg());
            DemoHelper.getInstance().setCurrentUserName(user.getHxName().toLowerCase(Locale.ROOT));
        } catch (Exception e) {
            LogUtils.e("聊天用户信息更新失败");
        }
    }


    /**
     * Fits doOnSubscribe's Consumer<Disposable> signature; the disposable is not used.
     */
    private void showFetchingInfo(Disposable d) throws Exception {
        mRootView.showLoading("正在获取信息...");
    }

    /**
     * Clearing at subscribe means the only token saved afterwards is the one from the new
     * LoginResult.
     */
    private void showLoginVerifying(Disposable disposable) throws Exception {
        mRootView.showLoading("正在验证...");
        TokenHelper.clearToken();
    }

    /**
     * Same as showLoginVerifying, with the two steps in the other order.
     */
    private void showRegisterVerifying(Disposable disposable) throws Exception {
        TokenHelper.clearToken();
        mRootView.showLoading("正在验证...");
    }

    private void clearTokenAndShowLogin(Disposable disposable) throws Exception {
        TokenHelper.clearToken();
        mRootView.showLoading("正在登录...");
    }

    private void showLoginLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在登录...");
        TokenHelper.clearToken();
    }

    /**
     * Used as the doFinally action, so it runs after success, error or disposal.
     */
    private void hideLoadingAfterLogin() throws Exception {
        mRootView.hideLoading();
    }

    private void clearTokenAndShowSending(Disposable disposable) throws Exception {
        TokenHelper.clearToken();
        mRootView.showLoading("正在发送...");
    }

    private void hideLoadingAfterSend() throws Exception {
        mRootView.hideLoading();
    }

    private void showUpdatingLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正在更新");
    }


    private void loginChatServer(UserResult user) {
        // Does nothing when the user or its chat name is null; the result arrives later through
        // EMCallBack.
        if (user != null && user.getHxName() != null) {
            EMClient.getInstance().login(user.getHxName().toLowerCase(Locale.ROOT), "YOUR_HX_PASSWORD", new EMCallBack() {
                @Override
                public void onError(int code, String error) {
                    LogUtils.e("--------------登录聊天服务器失败-----------" + code + ":" + error);
                }

                @Override
                public void onSuccess() {
                    // Runs only after the chat server accepts the login.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    timber.log.Timber.d("登录聊天服务器成功！");
                    // Stores the same lower-cased id that was used to log in.
                    SpUtils.getInstance().put("HX_USER_ID", user.getHxName().toLowerCase(Locale.ROOT));
                    SpUtils.getInstance().put("HX_USER_NICK_NAME", user.getNickName());
                    SpUtils.getInstance().put("HX_HEAD_IMAGE", user.getHeadImg());
                    LogUtils.e("--------------登录聊天服务器成功-----------");
                    saveUserInfo(user);

                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }


    public void sendVerifyCode(String phone) {
        // doFinally hides the loading message however the request ends.
        mModel.sendSmsCode(phone)
                .doOnSubscribe(this::clearTokenAndShowSending)
                .doFinally(this::hideLoadingAfterSend)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(mRootView, 2) {
                    @Override
                    public void onSuccess(@NonNull Integer retResult) {
                        LogUtils.d("验证码发送成功!!!");
                    }
                });
    }

    public void changePassword(String password) {
        // The password is AES-encrypted, then URL-encoded as UTF-8, before it goes to the model.
        String temp = EncodeUtils.urlEncode(AesUtils.encrypt(password), "utf-8");
        mModel.changePassword(temp)
                .doOnSubscribe(this::showUpdatingLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(mRootView, 4) {
                    @Override
                    public void onSuccess(@NonNull Integer retResult) {
                        LogUtils.d("密码修改成功");
                    }
                });
    }


    public void loadUserInfo() {
        try {
            // The try block catches only exceptions thrown while building and subscribing; request
            // errors go to BaseObserver.
            mModel.getUserInfo()
                    .doOnSubscribe(this::showFetchingInfo)
                    .compose(RxTransformers.applySchedulers())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new BaseObserver<UserResult>(mRootView) {
                        @Override
                        public void onSuccess(@NonNull UserResult user) {
                            // Hides loading, saves the profile, starts the ZghlMClient login by
                            // phone, starts the chat login, then notifies the view; both logins
                            // finish later and only log their outcome.
                            mRootView.hideLoading();
                            MyApplication.getInstance().saveUserInfo(user);
                            ZghlMClient.getInstance().login(user.getPhone(), new ZghlStateListener() {
                                @Override
                                public void onError(int code, String error) {
                                    LogUtils.e("zghl login error:" + code + "-" + error);
                                }

                                @Override
                                public void onSuccess(int code, String msg) {
                                    LogUtils.i("zghl login success:" + code + "-" + msg);
                                }
                            });

                            loginChatServer(user);
                            mRootView.onLoginSuccess();
                        }
                    });
        } catch (Exception e) {
            LogUtils.e("catch zghl login error:");
        }
    }


    public void loginByCode(String phone, String code) {
        mModel.loginByCode(phone, code)
                .doOnSubscribe(this::showLoginVerifying)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<LoginResult>(mRootView) {
                    @Override
                    public void onSuccess(@NonNull LoginResult data) {
                        // The token is stored before loadUserInfo starts, so the profile request
                        // is made after it is saved.
                        TokenHelper.saveToken(data.getAccess_token(), data.getToken_type());
                        loadUserInfo();
                    }
                });
    }

    public void registerByCode(String phone, String code, String password) {
        // Same flow as loginByCode, with the loading message shown after the token is cleared.
        mModel.registerByCode(phone, code, password)
                .doOnSubscribe(this::showRegisterVerifying)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<LoginResult>(mRootView) {
                    @Override
                    public void onSuccess(@NonNull LoginResult data) {
                        TokenHelper.saveToken(data.getAccess_token(), data.getToken_type());
                        loadUserInfo();
                    }
                });
    }

    public void loginByPassword(String account, String password) {
        // The password is AES-encrypted before the request, without the URL encoding used in
        // changePassword.
        mModel.loginByPassword(account, AesUtils.encrypt(password))
                .doOnSubscribe(this::clearTokenAndShowLogin)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<LoginResult>(mRootView) {
                    @Override
                    public void onSuccess(@NonNull LoginResult data) {
                        TokenHelper.saveToken(data.getAccess_token(), data.getToken_type());
                        loadUserInfo();
                    }
                });
    }

    public void loginWithAccountCheck(String account, String password, String code) {
        // doFinally hides this loading message, and loadUserInfo then shows its own.
        mModel.bindAccount(account, password, code)
                .doOnSubscribe(this::showLoginLoading)
                .doFinally(this::hideLoadingAfterLogin)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<LoginResult>(mRootView) {
                    @Override
                    public void onSuccess(@NonNull LoginResult data) {
                        TokenHelper.saveToken(data.getAccess_token(), data.getToken_type());
                        loadUserInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Default error handling runs first; error code 51 also asks the view to
                        // show the bind prompt for this account.
                        super.onError(e);
                        if (e instanceof ApiException) {
                            if (((ApiException) e).getErrCode() == 51) {
                                mRootView.showBindPrompt(account);
                            }
                        }
                    }
                });
    }

}
