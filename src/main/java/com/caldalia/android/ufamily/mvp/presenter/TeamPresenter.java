package com.caldalia.android.ufamily.mvp.presenter;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.TeamContract;
import com.caldalia.android.ufamily.core.contract.TeamServiceView;
import com.caldalia.android.ufamily.core.http.observer.ApiObserver;
import com.caldalia.android.ufamily.core.http.transformer.ResultTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.TeamRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamResult;

import h.a.j0.b;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter that loads the team list for TeamServiceView.
 */
public class TeamPresenter extends BasePresenter<TeamContract, TeamServiceView> {

    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public TeamPresenter(TeamContract model, TeamServiceView rootView) {
        super(model, rootView);
    }

    /**
     * handleResult unwraps a ListResp page. Only its list reaches showTeams, so any other fields
     * of the page response are dropped here.
     */
    public void loadTeam(TeamRequest request) {
        mModel.getTeam(request)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(ResultTransformers.handleResult())
                .subscribe(new ApiObserver<ListResp<TeamResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<TeamResult> entity) {
                        mRootView.showTeams(entity.getList());
                    }
                });
    }
}
