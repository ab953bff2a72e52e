/*
 * Sends profile edits from the update screen to the account model and keeps the stored user up to
 * date. Each edit runs on the schedulers from RxTransformers, tied to the view's lifecycle. A
 * success hides loading and starts reloadUserInfo, which fetches the user, saves it in the
 * application and posts UpdateUserInfoEvent(2). An avatar change takes three steps: getCaptcha
 * supplies a string used as the upload token, QiniuUploader uploads the file, and the returned URL
 * is sent through updateUserInfo.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.update;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.mvp.http.entity.bean.SubImageBean;
import com.caldalia.android.ufamily.mvp.http.entity.event.UpdateUserInfoEvent;
import com.caldalia.android.ufamily.mvp.http.entity.params.UserInfoParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.mvp.ui.page.account.IAccountModel;
import com.caldalia.android.ufamily.mvp.ui.page.account.AccountView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.observer.ErrorUtils;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.image.SubImageCallback;
import com.caldalia.android.ufamily.utils.QiniuUploader;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

public class UserUpdatePresenter extends BasePresenter<IAccountModel, AccountView> {

    /**
     * Injected error handler, handed to the BaseObserver of the requests whose errors it should
     * handle.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public UserUpdatePresenter(IAccountModel model, AccountView view) {
        super(model, view);
    }

    /**
     * Expects params with a single field set. On success it hides the loading state, logs the
     * returned code and reloads the stored user.
     */
    public void updateUserInfo(UserInfoParams params) {
        // Bound to the view's lifecycle, so the request is dropped when the view's lifecycle ends.
        mModel.updateUserInfo(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull Integer code) {
                        mRootView.hideLoading();
                        LogUtils.d("---------update success---------" + code);
                        reloadUserInfo();
                    }
                });
    }

    /**
     * The reload that UpdateUserInfoEvent(1) asks for: the user as the server now has it is stored,
     * then UpdateUserInfoEvent(2) tells the screens that show it (the mine tab, the person page).
     */
    private void reloadUserInfo() {
        // Not bound to the view's lifecycle and uses the no-argument BaseObserver, so the fetch
        // and save can finish after the screen closes.
        mModel.getUserInfo()
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<UserResult>() {
                    @Override
                    public void onSuccess(@NonNull UserResult user) {
                        MyApplication.getInstance().saveUserInfo(user);
                        EventBus.getDefault().post(new UpdateUserInfoEvent(2));
                    }
                });
    }

    public void uploadAvatar(String path) {
        // The name is unique per call to the millisecond, for example avatar_<millis>.jpg.
        String fileName = String.format("avatar_%s.jpg", System.currentTimeMillis());
        // The string emitted by getCaptcha is passed to the uploader as its token. Without it, no
        // upload starts.
        mModel.getCaptcha()
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(@NonNull String token) {
                        // The upload callback starts the avatar update, so loading stays visible
                        // until updateUserInfo succeeds or an upload step fails.
                        QiniuUploader.getInstance().upload(path, fileName, token, new SubImageCallback() {

                            @Override
                            public void onSubImageLoaded(SubImageBean bean) {
                                UserInfoParams params = new UserInfoParams();
                                // The normal-size URL of the uploaded image becomes the avatar. It
                                // goes through the same path as any other single-field edit.
                                params.setHeadImg(bean.getNormalUrl());
                                updateUserInfo(params);
                            }

                            @Override
                            public void onError(int errorCode, String errorMessage) {
                                // Upload errors hide the loading state the activity showed and
                                // toast the uploader's message.
                                mRootView.hideLoading();
                                ToastUtils.showShort(errorMessage);
                            }
                        });
                    }

                    @Override
                    public void onFailure(@NonNull Throwable throwable) {
                        // A failure to get the token also clears loading and shows a message from
                        // ErrorUtils.
                        mRootView.hideLoading();
                        ToastUtils.showShort(ErrorUtils.getMessage(throwable));
                    }
                });


    }

    public void updateCommunity(int id) {
        // The id is the chosen community. On success an UpdateUserInfoEvent(1) is posted, the same
        // event the activity posts after other edits, and the stored user is reloaded.
        mModel.getMessageCount(id)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull Integer convId) {
                        // Only success is handled here. Failures go to the BaseObserver built with
                        // the error handler and the view.
                        mRootView.hideLoading();
                        EventBus.getDefault().post(new UpdateUserInfoEvent(1));
                        reloadUserInfo();
                    }
                });
    }

}
