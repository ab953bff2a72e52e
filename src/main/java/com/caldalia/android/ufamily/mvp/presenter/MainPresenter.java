/*
 * checkVersionUpdate sends the installed version name through the model. It runs the reply through
 * the shared Rx transformers and the view's lifecycle binding, then passes a successful result to
 * MainView.showVersionUpdate.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.MainModelContract;
import com.caldalia.android.ufamily.mvp.contract.MainView;
import com.caldalia.android.ufamily.mvp.http.entity.request.VersionUpdateRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.VersionUpdateResult;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;

/**
 * The main screen's presenter: asks the server for a newer version of the app.
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainModelContract, MainView> {

    public MainPresenter(MainModelContract model, MainView rootView) {
        super(model, rootView);
    }

    public void checkVersionUpdate() {
        VersionUpdateRequest request = new VersionUpdateRequest();
        // The version name is read from the installed package each time this runs.
        request.setVersionNo(AppUtils.getAppVersionName());
        // The transformers apply in this order: data extraction, then scheduling, then the binding
        // to mRootView's lifecycle.
        mModel.checkVersionUpdate(request)
                .compose(RxTransformers.extractData())
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<VersionUpdateResult>() {
                    @Override
                    public void onSuccess(@NonNull VersionUpdateResult result) {
                        // Called for any successful reply, including one whose versionId is null,
                        // so the view must decide whether to offer an update.
                        mRootView.showVersionUpdate(result);
                    }
                });
    }
}
