/*
 * Sends the feedback text and contact through the identity model and reports the outcome to the
 * view. The request runs on the schedulers from RxTransformers and is tied to the view's
 * lifecycle. Its result goes to a BaseObserver built with rxErrorHandler, so that field has to be
 * set before submitFeedback is called.
 */
package com.caldalia.android.ufamily.mvp.ui.page.sys.opinion;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.identity.IdentityModel;
import com.caldalia.android.ufamily.identity.IdentityView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OpinionPresenter extends BasePresenter<IdentityModel, IdentityView> {

    /**
     * Set by OpinionPresenter_MembersInjector after construction; the constructor leaves it null.
     */
    RxErrorHandler rxErrorHandler;

    public OpinionPresenter(IdentityModel model, IdentityView rootView) {
        super(model, rootView);
    }

    public void submitFeedback(String content, String contact) {
        mModel.addFeedback(content, contact)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(rxErrorHandler, mRootView) {
                    // The returned Integer is not used here.
                    @Override
                    public void onSuccess(@NonNull Integer integer) {

                    }
                });
    }
}
