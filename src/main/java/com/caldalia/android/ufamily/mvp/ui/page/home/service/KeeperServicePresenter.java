/*
 * Loads the keeper data and shows it. requestKeeperService asks the community model for a
 * KeeperResult, runs it through the shared scheduler transformer, and passes a successful result
 * to the view's showKeeper.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.KeeperView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class KeeperServicePresenter extends BasePresenter<CommunityModel, KeeperView> {
    RxErrorHandler errorHandler;

    public KeeperServicePresenter(CommunityModel model, KeeperView rootView) {
        super(model, rootView);
    }

    public void requestKeeperService() {
        mModel.getKeeper()
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<KeeperResult>() {
                    @Override
                    public void onSuccess(@NonNull KeeperResult data) {
                        mRootView.showKeeper(data);
                    }
                });
    }
}
