/*
 * Loads a page of teams for a request and shows its entries in a TeamServiceView. The model call
 * runs on an io thread, is bound to the view's lifecycle, and is delivered on the main thread.
 * There extractData unwraps it into a ListResp, and only the list inside reaches the view. Errors
 * are handled by BaseObserver with the injected errorHandler.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.TeamContract;
import com.caldalia.android.ufamily.core.contract.TeamServiceView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.TeamRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class TeamPresenter extends BasePresenter<TeamContract, TeamServiceView> {

    /**
     * Field-injected after construction; loadTeam passes it to each new observer.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public TeamPresenter(TeamContract model, TeamServiceView rootView) {
        // Stores the model and view as mModel and mRootView for the request chain.
        super(model, rootView);
    }

    /**
     * extractData unwraps a ListResp page. Only its list reaches showTeam, so any other fields
     * of the page response are dropped here.
     */
    public void loadTeam(TeamRequest request) {
        mModel.getTeamList(request)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.extractData())
                .subscribe(new BaseObserver<ListResp<TeamResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<TeamResult> entity) {
                        // getList is passed straight to showTeam, so whatever it returns, an empty
                        // list or null included, is what the view receives.
                        mRootView.showTeam(entity.getList());
                    }
                });
    }
}
